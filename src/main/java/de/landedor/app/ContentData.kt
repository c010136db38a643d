/*
 * Holds the app's fixed German-language reference content as read-only top-level values. The
 * content covers information pages looked up by a string key, emergency scenarios with step lists,
 * a vehicle packing list, emergency phone numbers and recipes built from long-keeping supplies.
 * Nothing here is computed or changed at runtime: each value is built once from literals, and
 * readers only iterate it or look things up, so changing wording is purely a data edit. InfoPage,
 * InfoSection, Scenario and Recipe are filled only through positional constructor arguments, so
 * the argument order in every call must match their declarations.
 */
package de.landedor.app

/**
 * Maps a short key to an InfoPage made of a heading, an intro paragraph and a list of InfoSection
 * heading/text pairs. mapOf keeps insertion order, so walking the entries yields club first and
 * contact last. Looking up a key not among the eleven defined here, such as infoPages["radio"],
 * yields null, so callers must handle a missing page. If two pairs ever shared a key, mapOf would
 * silently keep only the later page, so new keys must be unique. Section counts differ per page:
 * partner has one, club and contact three, home_defense five, and products and bushcraft six each.
 */
val infoPages = mapOf(
    "club" to InfoPage(
        "Infos zum Club",
        "Der Deutsche Funkclub verbindet Menschen, die sich für Funktechnik, Gemeinschaft und verlässliche Kommunikation interessieren.",
        listOf(
            InfoSection("Gemeinschaft", "Austausch auf Augenhöhe, gegenseitige Hilfe und ein verantwortungsvoller Umgang miteinander stehen im Mittelpunkt."),
            InfoSection("Ziele", "Funkwissen verständlich vermitteln, Einsteiger unterstützen, Funkkontakte fördern und Kommunikation auch in besonderen Lagen ermöglichen."),
            InfoSection("Mitmachen", "Informationen zu Mitgliedschaft, Treffen und Ansprechpartnern werden hier später durch den Club-Administrator gepflegt.")
        )
    ),
    "cb" to InfoPage(
        "Infos CB-Funk",
        "CB-Funk ist ein anmelde- und gebührenfreier Jedermannfunk im 11-Meter-Band. Er eignet sich für lokale Gespräche, Fahrzeugkolonnen und Kommunikation ohne Mobilfunknetz.",
        listOf(
            InfoSection("Kanäle und Betriebsarten", "In Deutschland stehen 80 Kanäle zur Verfügung. Üblich sind FM, AM und SSB. Vor dem Senden immer prüfen, ob der Kanal frei ist."),
            InfoSection("Reichweite", "Handgeräte erreichen je nach Umgebung oft wenige Kilometer. Mit guter Außenantenne, freiem Standort und günstigen Bedingungen sind deutlich größere Entfernungen möglich."),
            InfoSection("Praxis", "Kurz und deutlich sprechen, Rufnamen verwenden, Gesprächspausen lassen und Notverkehr niemals stören. Kanal 9 AM wird häufig als Notruf- und Anrufkanal genannt."),
            InfoSection("Ausrüstung", "Funkgerät, passende Antenne, korrektes Antennenkabel, SWR-Messgerät und eine sichere Stromversorgung bilden eine solide Grundausstattung.")
        )
    ),
    "amateur" to InfoPage(
        "Infos Amateurfunk",
        "Der Amateurfunkdienst ermöglicht weltweite Funkkontakte, technische Experimente und die Mitwirkung im Notfunk. Für den Sendebetrieb ist ein Amateurfunkzeugnis mit persönlichem Rufzeichen erforderlich.",
        listOf(
            InfoSection("Einstieg", "Die Klassen N, E und A bieten unterschiedliche Frequenzbereiche und technische Möglichkeiten. Kurse und Lernplattformen helfen bei der Prüfungsvorbereitung."),
            InfoSection("Betriebsarten", "Neben Sprache sind Morsetelegrafie, digitale Betriebsarten, Satellitenfunk, Relaisbetrieb und Datenübertragung möglich."),
            InfoSection("Funkdisziplin", "Rufzeichen korrekt nennen, Bandpläne beachten, nur zulässige Leistungen verwenden und personenbezogene Inhalte zurückhaltend behandeln."),
            InfoSection("Technik", "Antennenbau, Ausbreitungsbedingungen, Elektronik und digitale Kommunikation machen einen großen Teil des Hobbys aus.")
        )
    ),
    "pmr" to InfoPage(
        "Infos PMR plus Freenet",
        "PMR446 und Freenet ermöglichen unkomplizierte, lizenzfreie Kommunikation über handliche Funkgeräte.",
        listOf(
            InfoSection("PMR446", "PMR446 arbeitet im UHF-Bereich. Zulässig sind dafür vorgesehene Geräte mit fest verbauter Antenne und begrenzter Sendeleistung. Die kurzen Wellen funktionieren in bebauten Gebieten oft gut."),
            InfoSection("Freenet", "Freenet arbeitet im VHF-Bereich und ist nur in Deutschland freigegeben. Je nach Gerät und Umgebung eignet es sich gut für Gelände, Veranstaltungen und Gruppenkommunikation."),
            InfoSection("CTCSS und DCS", "Untertöne schaffen keine privaten Kanäle. Sie blenden lediglich andere Gespräche am Lautsprecher aus; mithören kann grundsätzlich jeder auf derselben Frequenz."),
            InfoSection("Gruppenbetrieb", "Vorher Kanal, Unterton, Rufnamen, regelmäßige Meldezeiten und einen Ausweichkanal festlegen.")
        )
    ),
    "notfunk" to InfoPage(
        "Infos Notfunk",
        "Notfunk unterstützt die Kommunikation, wenn Telefon, Internet oder Stromversorgung gestört sind. Er ersetzt keine Behörden, kann aber Informationen und Hilferufe weitergeben.",
        listOf(
            InfoSection("Vorbereitung", "Funkgeräte regelmäßig laden, Ersatzakkus bereithalten, Frequenz- und Kontaktlisten ausdrucken und einen festen Treffpunkt vereinbaren."),
            InfoSection("Funkplan", "Primärkanal, Ausweichkanal, feste Meldezeiten und kurze standardisierte Nachrichten festlegen. Datum, Uhrzeit, Absender und Inhalt schriftlich protokollieren."),
            InfoSection("Nachrichten", "Nur bestätigte Informationen weitergeben. Dringlichkeit nennen, Ortsangaben wiederholen und Rückfragen ermöglichen. Gerüchte und unnötige Gespräche vermeiden."),
            InfoSection("Stromversorgung", "Powerbanks, 12-Volt-Akkus, Solarlader und passende Adapter getrennt und geprüft lagern. Auf sichere Belüftung und korrekte Absicherung achten.")
        )
    ),
    "home_defense" to InfoPage(
        "Home Defense",
        "Beim Schutz des Zuhauses stehen Vermeidung, frühzeitige Erkennung und der Schutz von Menschen vor Sachwerten.",
        listOf(
            InfoSection("Außenbereich", "Zugänge übersichtlich halten, Hausnummer sichtbar anbringen, Außenbeleuchtung sinnvoll einsetzen und mögliche Kletterhilfen entfernen."),
            InfoSection("Türen und Fenster", "Mechanische Sicherungen, stabile Schließbleche und abschließbare Fenstergriffe erhöhen den Widerstand. Fluchtwege dürfen dabei nicht blockiert werden."),
            InfoSection("Verhalten", "Konfrontationen vermeiden. Bei Gefahr Rückzugsraum aufsuchen, Polizei verständigen und klare Angaben zu Adresse, Personen und Beobachtungen machen."),
            InfoSection("Nachbarschaft", "Erreichbarkeit und gegenseitige Aufmerksamkeit vereinbaren. Abwesenheiten nicht öffentlich ankündigen und verdächtige Beobachtungen sachlich dokumentieren."),
            InfoSection("Brandschutz", "Rauchmelder prüfen, Feuerlöscher und Löschdecke erreichbar halten und mit allen Haushaltsmitgliedern Fluchtwege besprechen.")
        )
    ),
    "shelter" to InfoPage(
        "Bunker und Schutzräume",
        "Ein Schutzraum muss zur konkreten Gefahr passen. Keller und Tiefgaragen sind nicht automatisch sichere Schutzräume.",
        listOf(
            InfoSection("Geeigneten Bereich wählen", "Möglichst innenliegend, wenige Fenster, stabile Wände, zwei erreichbare Ausgänge und Abstand zu Heizungs-, Gas- oder Gefahrstoffanlagen."),
            InfoSection("Grundausstattung", "Wasser, haltbare Lebensmittel, Licht, Radio, Erste Hilfe, Medikamente, Hygieneartikel, Decken, Dokumentenkopien und einfache Werkzeuge bereithalten."),
            InfoSection("Belüftung", "Luftzufuhr niemals unüberlegt verschließen. Bei Rauch oder Gefahrstoffen amtliche Anweisungen beachten und Lüftungsanlagen nur situationsabhängig abschalten."),
            InfoSection("Öffentliche Schutzräume", "Standorte, Zugänglichkeit und aktueller Zustand müssen vor Ort geprüft werden. Verlassene Anlagen nicht unbefugt betreten; es bestehen Einsturz-, Schadstoff- und Erstickungsgefahren.")
        )
    ),
    "products" to InfoPage(
        "Prepper-Produkte",
        "Die Produktbereiche sind als sachliche Orientierung aufgebaut. Konkrete Partnerangebote und Links können später über die Administration gepflegt werden.",
        listOf(
            InfoSection("Wasser", "Lebensmittelechte Kanister, Wasserfilter, Entkeimungsmittel und robuste Trinkflaschen."),
            InfoSection("Energie und Licht", "Powerstations, Powerbanks, Solarmodule, Taschenlampen, Stirnlampen, Batterien und sichere 12-Volt-Adapter."),
            InfoSection("Kochen und Wärme", "Campingkocher, Brennstoff, Kochgeschirr, Schlafsäcke, Decken und sichere Wärmequellen. Geräte mit Verbrennung niemals ohne ausreichende Lüftung betreiben."),
            InfoSection("Kommunikation", "Kurbelradio, CB-, PMR- und Freenet-Geräte, Antennen, Ersatzakkus und wetterfeste Transporttaschen."),
            InfoSection("Erste Hilfe und Hygiene", "Verbandsmaterial, persönliche Medikamente, Handschuhe, Desinfektion, Masken und Hygieneartikel."),
            InfoSection("Werkzeug", "Multitool, Messer, Säge, Seil, Klebeband, Reparaturmaterial und persönliche Schutzausrüstung.")
        )
    ),
    "bushcraft" to InfoPage(
        "Bushcraft und Survival",
        "Bushcraft vermittelt praktische Fähigkeiten für einen verantwortungsvollen Aufenthalt in der Natur. Sicherheit und Naturschutz gehen immer vor.",
        listOf(
            InfoSection("Unterschlupf", "Standort auf Hochwasser, Totholz, Steinschlag und Wind prüfen. Isolation vom Boden ist häufig wichtiger als ein großes Dach."),
            InfoSection("Wasser", "Quellen kritisch beurteilen. Trübes Wasser vorfiltern und anschließend zuverlässig filtern, abkochen oder geeignet desinfizieren."),
            InfoSection("Feuer", "Örtliche Verbote und Waldbrandstufen beachten. Feuerstelle klein halten, Löschmittel bereithalten und Glut vollständig ablöschen."),
            InfoSection("Orientierung", "Karte und Kompass beherrschen, Route und Umkehrzeit festlegen, Standort regelmäßig prüfen und Tourdaten bei einer Vertrauensperson hinterlassen."),
            InfoSection("Werkzeuge", "Messer und Säge kontrolliert vom Körper weg verwenden. Schutzabstand halten, Schneide abdecken und Werkzeuge nicht unbeaufsichtigt liegen lassen."),
            InfoSection("Notfall", "Ruhe bewahren, Verletzungen versorgen, Wärme erhalten, Standort kenntlich machen und 112 verständigen, sobald es möglich ist.")
        )
    ),
    "partner" to InfoPage(
        "Partner",
        "Hier können später Funkvereine, Händler, Hilfsorganisationen, Veranstalter und weitere Clubpartner vorgestellt werden.",
        listOf(InfoSection("Partner werden", "Kooperationen und Partnerprofile werden nach Prüfung durch den Club freigeschaltet."))
    ),
    "contact" to InfoPage(
        "Kontakt und Impressum",
        "Die verbindlichen Betreiber- und Kontaktdaten werden vor der Veröffentlichung ergänzt.",
        listOf(
            InfoSection("Kontakt", "E-Mail-Adresse, Postanschrift und Ansprechpartner des Deutschen Funkclubs."),
            InfoSection("Impressum", "Verantwortliche Person, ladungsfähige Anschrift und weitere gesetzlich erforderliche Angaben."),
            InfoSection("Datenschutz", "Hinweise zur Datenverarbeitung, zu externen Diensten und zu den Rechten der Nutzer.")
        )
    )
)

/**
 * Lists emergency situations in display order. Each is built from a title, a one-sentence summary
 * and a list of short action steps. Step lists vary in length: the power-outage entry has six
 * steps and the other ten have five, so anything rendering them must follow the list size rather
 * than assume a fixed count. Entries are addressed by position in a List, so inserting a scenario
 * in the middle shifts the index of every later one. That matters to any caller that stores or
 * passes an index instead of the title. Titles use a slash to join two names for one situation,
 * for example Hochwasser / Flut.
 */
val scenarios = listOf(
    Scenario("Stromausfall / Blackout", "Verhalten bei längerem Stromausfall.", listOf("Taschenlampe statt Kerzen nutzen.", "Sicherungen prüfen, wenn nur die eigene Wohnung betroffen ist.", "Kühlschrank und Gefrierschrank geschlossen lassen.", "Handy und Powerbanks nur für Wichtiges nutzen.", "Batterie- oder Kurbelradio einschalten.", "Aufzüge und elektrische Tore vermeiden.")),
    Scenario("Trinkwasserausfall", "Maßnahmen bei Ausfall der Wasserversorgung.", listOf("Reserven zuerst zum Trinken und Kochen verwenden.", "Restwasser nur in saubere Behälter füllen.", "Unsicheres Wasser filtern und abkochen.", "Hygiene vereinfachen und Wasser sparen.", "Hinweise von Behörden und Versorgern beachten.")),
    Scenario("Hochwasser / Flut", "Vorbereitung und Verhalten bei Überflutungen.", listOf("Dokumente und Medikamente wasserdicht verpacken.", "Keller, Tiefgaragen und tiefe Räume verlassen.", "Strom gefährdeter Bereiche abschalten.", "Nicht durch überflutete Straßen gehen oder fahren.", "Evakuierungsanweisungen befolgen.")),
    Scenario("Sturm / Orkan", "Schutz vor schweren Stürmen.", listOf("Lose Gegenstände sichern.", "Fenster und Türen schließen.", "Im Gebäude Abstand zu Fenstern halten.", "Wälder, Parks und Baustellen meiden.", "Abstand zu beschädigten Stromleitungen halten.")),
    Scenario("Erdbeben", "Richtiges Verhalten während und danach.", listOf("Unter einem stabilen Tisch Schutz suchen.", "Abstand zu Fenstern und Schränken halten.", "Nach dem Beben Gas, Wasser und Strom prüfen.", "Nur Treppen benutzen.", "Mit Nachbeben rechnen.")),
    Scenario("Hitze / Dürre", "Schutz vor extremer Hitze.", listOf("Direkte Sonne und Anstrengung reduzieren.", "Ausreichend Wasser trinken.", "Morgens und nachts lüften.", "Kinder, ältere Menschen und Tiere kontrollieren.", "Wasserverbrauch bei Engpässen reduzieren.")),
    Scenario("Kälte / Schneesturm", "Maßnahmen bei extremer Kälte.", listOf("Mehrlagige Kleidung tragen.", "Unnötige Wege vermeiden.", "Fahrzeug mit Decke, Wasser und Schaufel ausstatten.", "Notheizungen nur sicher belüftet betreiben.", "Wenige Räume gezielt beheizen.")),
    Scenario("Chemieunfall / Gasaustritt", "Verhalten bei Gefahrstoffen.", listOf("Geschlossene Räume aufsuchen.", "Fenster und Türen schließen.", "Lüftungsanlagen abschalten.", "Amtliche Warnungen verfolgen.", "Nur auf Anweisung evakuieren.")),
    Scenario("Pandemie / Krankheitswelle", "Vorbereitung auf Infektionslagen.", listOf("Verlässliche Informationen nutzen.", "Hygiene und Rücksicht beachten.", "Persönliche Medikamente bevorraten.", "Kontakte situationsgerecht reduzieren.", "Geltende Vorgaben beachten.")),
    Scenario("Evakuierung", "Wenn eine schnelle Räumung nötig ist.", listOf("Dokumente, Medikamente, Geld und Ladegerät mitnehmen.", "Angewiesene Routen benutzen.", "Fenster und Türen schließen.", "Haustiere und hilfsbedürftige Nachbarn berücksichtigen.", "Am Sammelpunkt registrieren.")),
    Scenario("Katastrophenalarm", "Allgemeines Verhalten bei Warnmeldungen.", listOf("Offizielle Informationen verfolgen.", "Familie informieren.", "Telefonnetz nur für Wichtiges nutzen.", "Notgepäck und Dokumente bereithalten.", "Keine Gerüchte weitergeben."))
)

/**
 * Fifteen plain label strings in display order, with no grouping, quantity or checked flag, so
 * this value supplies only the text of each item. Most entries name equipment to carry, but the
 * final one is a recurring reminder to check the fuel level. It is still stored and returned
 * exactly like the equipment items. Reordering or inserting entries changes each later item's
 * position in the list.
 */
val vehicleChecklist = listOf("Warnwesten für alle Insassen", "Warndreieck", "Verbandkasten und Rettungsdecke", "Taschenlampe und Ersatzbatterien", "Powerbank und Ladekabel", "Wasser und haltbare Snacks", "Decke und wetterfeste Kleidung", "Arbeitshandschuhe", "Abschleppseil und Starthilfekabel", "Reifenfüllset oder Reserverad", "Eiskratzer und kleine Schaufel", "Papierkarte der Region", "Notfallnummern und Dokumentkopien", "PMR-/Freenet- oder CB-Funkgerät", "Regelmäßig Kraftstoffstand prüfen")

/**
 * Pairs each phone number, stored as display text, with its German label, in the order shown. The
 * numbers are strings rather than integers so that the leading zero and the space in the two 0800
 * numbers are kept as written. Any code that builds a dialable value from them has to remove that
 * space itself. This is a list of pairs and not a map, so the label Telefonseelsorge can appear
 * twice for two different numbers. Associating entries by label would keep only one of those
 * numbers, while keying by number keeps all seven because every number here is distinct.
 */
val emergencyNumbers = listOf(
    "112" to "Feuerwehr und Rettungsdienst",
    "110" to "Polizei",
    "116117" to "Ärztlicher Bereitschaftsdienst",
    "115" to "Behördennummer",
    "116016" to "Hilfetelefon Gewalt gegen Frauen",
    "0800 1110111" to "Telefonseelsorge",
    "0800 1110222" to "Telefonseelsorge"
)

/**
 * Six recipes, each given as four strings in fixed order: dish name, a rough storage-time note,
 * the ingredients and the preparation steps. The ingredients are one comma-separated string, not a
 * list. In the first recipe, for example, 500 g Mehl and ca. 300 ml Wasser are plain text with no
 * separate amount or unit. The storage note is free text such as Trockenvorrat etwa 12 Monate or
 * Konserven mehrere Jahre. It cannot be sorted or compared as a duration without parsing wording
 * that varies between entries. Only some recipes give quantities; the others list ingredient names
 * alone.
 */
val recipes = listOf(
    Recipe("Brot aus der Pfanne", "Zutaten trocken mehrere Monate", "500 g Mehl, 1 Päckchen Trockenhefe, 1 TL Salz, ca. 300 ml Wasser", "Alles verkneten, gehen lassen, flache Stücke formen und in einer leicht geölten Pfanne beidseitig ausbacken."),
    Recipe("Hafer-Energiebrei", "Trockenvorrat etwa 12 Monate", "Haferflocken, Milchpulver, Trockenfrüchte, Nüsse, Wasser", "Mit heißem Wasser verrühren, quellen lassen und nach Geschmack süßen."),
    Recipe("Linsen-Topf", "Konserven mehrere Jahre", "Linsen, Dosentomaten, Brühe, Zwiebeln, Gewürze", "Zwiebeln anbraten, Zutaten mit Wasser aufkochen und weich garen."),
    Recipe("Notfall-Couscous", "Trockenvorrat etwa 12 Monate", "Couscous, Brühepulver, Trockengemüse, Öl", "Mit derselben Menge heißem Wasser übergießen und zehn Minuten quellen lassen."),
    Recipe("Dosenbrot", "Je nach sauberer Zubereitung mehrere Monate", "Mehl, Hefe, Salz, Wasser, gefettete hitzefeste Gläser", "Teig einfüllen, backen und nur mit geprüftem Einkochverfahren haltbar verschließen."),
    Recipe("Bohnen-Reis-Pfanne", "Trockenvorrat und Konserven lange haltbar", "Reis, Bohnenkonserve, Mais, Brühe, Gewürze", "Reis garen, Bohnen und Mais zugeben und kräftig abschmecken.")
)
