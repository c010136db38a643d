/*
 * Shows a two-level browser of shopping recommendations in Jetpack Compose. A fixed, ordered
 * catalog maps category names to product entries, and it is drawn first as a tappable list of
 * category names and then, after a tap, as the products of that one category. A single nullable
 * state value decides which level is visible. Both the system back gesture and the header's back
 * arrow first return from a product list to the category list, and only at the top level do they
 * leave the screen through the caller's callback. Tapping a product hands its link to whichever
 * app handles a view intent, and each thumbnail comes either from the entry itself or from a
 * link-keyed image table read once from a bundled asset.
 */
package de.landedor.app

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import org.json.JSONObject

/**
 * Holds every category and its entries, built once at file level and read only by the screen
 * below. linkedMapOf keeps insertion order, so the order of pairs here is exactly the on-screen
 * order of the category list; a repeated key would replace the earlier list but keep the first
 * key's position. The middle dot in keys such as "Licht · Laternen" is plain text: nothing splits
 * on it, so each key is one flat row and one lookup key. Each entry is built from a name string, a
 * product page link and a third value. In the seven "Lebensmittel" categories that third value is
 * an image link for every entry, while all other categories pass null and rely on the asset table
 * for thumbnails.
 */
private val blackoutProductCategories: Map<String, List<BlackoutProduct>> = linkedMapOf(
    "Kommunikation · Outdoor-Handys" to listOf(
        BlackoutProduct("Blackview FORT 1 Outdoor Handy", "https://www.amazon.de/dp/B0FF1KDGD8?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Samsung Galaxy Xcover7 Enterprise Edition", "https://www.amazon.de/dp/B0CS297MLL?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Blackview BV6200 Plus Outdoor Handy", "https://www.amazon.de/dp/B0G4R24L79?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("Ulefone RugKing 4 Pro Outdoor Handy", "https://www.amazon.de/dp/B0FXRTNT4S?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Ulefone Armor X12 Pro Outdoor Handy", "https://www.amazon.de/dp/B0CCKZ2BPC?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Ulefone Armor X16 Outdoor Handy", "https://www.amazon.de/dp/B0F8V1PQBY?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("Blackview Fort 2 Outdoor Handy", "https://www.amazon.de/dp/B0FSZFBTYL?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Blackview Rock 1 Outdoor Handy", "https://www.amazon.de/dp/B0FVXZJ175?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("DOOGEE S200 Outdoor Handy 5G", "https://www.amazon.de/dp/B0F83VKVMF?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("DOOGEE Fire 5 Ultra Outdoor Handy", "https://www.amazon.de/dp/B0FWRSTY8W?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null)
    ),
    "Kommunikation · CB-Funk" to listOf(
        BlackoutProduct("Albrecht AE6290 (CB-Funkgerät mit Repeater/Relais)", "https://www.amazon.de/Albrecht-Funkger%C3%A4t-integrierter-Repeater-Westernstecker/dp/B09CQB3WCQ?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Retevis RT95 (Mobilgerät CB-Funk)", "https://www.amazon.de/Retevis-Mobilger%C3%A4t-Funkger%C3%A4t-Transceiver-Programmierkabel-schwarz/dp/B076Q96S71?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Radioddity CS-47 (SWR/Power Meter)", "https://www.amazon.de/Radioddity-CS-47-7-Farb-LCD-Anzeige-Hintergrundbeleuchtung-HF-Verst%C3%A4rkung/dp/B0BQJ8Y5B7?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Albrecht AE 6491 ANC (Geräuschfilter)", "https://www.amazon.de/Albrecht-CB-Funkger%C3%A4t-Freisprechfunktion-Ger%C3%A4uschfilter-Audioqualit%C3%A4t-schwarz/dp/B08LQF9C7Z?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Albrecht AE 6110 VOX (inkl. Magnetfußantenne)", "https://www.amazon.de/Albrecht-CB-Funkger%C3%A4t-Magnetfu%C3%9Fantenne-integrierter-VOX-Funktion/dp/B08WGKVW9H?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Albrecht AE 6110 (Zigarettenanzünder)", "https://www.amazon.de/Albrecht-CB-Funkger%C3%A4t-12614-integrierter-Zigarettenanz%C3%BCnder/dp/B08MKRLMQ1?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null)
    ),
    "Kommunikation · Walkie-Talkies" to listOf(
        BlackoutProduct("Midland G7 Pro C1090.14 (Dual Band Walkie-Talkie)", "https://www.amazon.de/Midland-LPD-Funkger%C3%A4t-C1090-14-professionelle-Standladeger%C3%A4t-schwarz/dp/B07KTCTJYV?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Gaswei G1 Pro (Notfall Walkie-Talkie)", "https://www.amazon.de/Gaswei-G1pro-Notfallfunkger%C3%A4te-16-Kanal-Walkie-Talkie-Lithium-Ionen-Akku-Schwarz-Gelb/dp/B0DBDLS6G7?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Gaswei Professionell (Langstrecke, SOS)", "https://www.amazon.de/Gaswei-Professionelle-Walkie-Talkies-Langstrecken-Funkger%C3%A4t-SOS-Wetteralarm-Gelb/dp/B0F1TZQZ6F?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Retevis NR630 (Wasserdicht)", "https://www.amazon.de/Retevis-NR630-Wasserdichtes-Ger%C3%A4uschunterdr%C3%BCckung-Professionell-Schwarz/dp/B0BYJ6DVCC?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("HESENATE HT66 (Lizenzfrei)", "https://www.amazon.de/HESENATE-HT66-Lizenzfreies-Handfunkger%C3%A4t-Ladestation-Schwarz/dp/B0DF1VSKF5?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null)
    ),
    "Kommunikation · Antennen & Zubehör" to listOf(
        BlackoutProduct("BlackNugget Autoantenne (Kurzstab)", "https://www.amazon.de/BlackNugget%C2%AE-Autoantenne-erstklassiger-Empfangsqualita%CC%88t-Kurzstabantenne/dp/B0883C6X7M?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Albrecht SWR & Leistungsmessgerät", "https://www.amazon.de/Albrecht-Stehwellen-Leistungsmessger%C3%A4t-Abstimmen-Funkantennen/dp/B005CN7XX2?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Albrecht T-27 SW Antenne", "https://www.amazon.de/Albrecht-67110-T-27-SW-Antenne-Radio-Schwarz/dp/B003A683U0?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("HYS Magnetfuß-Antenne", "https://www.amazon.de/HYS-magnetische-Basisantenne-Magnethalterung-Edelstahl-CB-Antenne-black/dp/B0C2ZBMNM5?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("MAAS RG-58 Koaxialkabel", "https://www.amazon.de/MAAS-RG-58-C-ECO-Koaxialkabel/dp/B0FC6C6ZMG?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("PL-Stecker / PL259 Kabel", "https://www.amazon.de/PL-Stecker-Koaxialkabel-PL259-RG58-H155-Aircell-5-Hyperflex/dp/B0FGJ7JF1M?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Albrecht CB 250 Funk-Lautsprecher", "https://www.amazon.de/Albrecht-CB-250-Schwarz-7117/dp/B000V8J43A?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null)
    ),
    "Kommunikation · Notfallradio" to listOf(
        BlackoutProduct("Vikeri Kurbelradio 12000mAh", "https://www.amazon.de/dp/B0GK95NL19?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Acta Berg Kurbelradio 5000mAh", "https://www.amazon.de/dp/B0D1P2WQV2?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Mesqool Kurbelradio 12000mAh", "https://www.amazon.de/dp/B0F6MQGN4D?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("ROCAM Kurbelradio 12000mAh", "https://www.amazon.de/dp/B0F9NFPCF7?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("ROCAM Kurbelradio DAB+", "https://www.amazon.de/dp/B0FLQ1B7GG?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Acta Berg Kurbelradio (AM/FM/SW, Solar, Handkurbel)", "https://www.amazon.de/Acta-Berg-Notfallradio-Weltempf%C3%A4nger-Notfallausr%C3%BCstung-Armee-Gr%C3%BCn/dp/B09WPB1BJG?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Kurbelradio DAB/DAB+ mit 12000mAh Akku", "https://www.amazon.de/Kurbelradio-Notfallradio-Solarpanel-Notfallausr%C3%BCstung-Taschenlampe-Gr%C3%BCn/dp/B0FQJ4YDN5?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Solar Kurbelradio 13000mAh (Orange, SOS, Lampe)", "https://www.amazon.de/Klassik-Radio-Handy-Ladeger%C3%A4t-Taschenlampe-Leselampe-%C3%9Cberleben-Orange-13000mAh%EF%BC%89/dp/B0D876Y74N?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Solar Radio 1200mAh (kompakt, schwarz)", "https://www.amazon.de/Solarzelle-1200mAh-Batterie-Lautsprecher-Kofferradio-K%C3%BCchenradio-Schwarz/dp/B0DXPJ19VY?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Solar Radio 4000mAh (PAIDASHU, grau)", "https://www.amazon.de/Kurbelradio-Notfallradio-Wiederaufladbare-Taschenlampe-SOS-Alarm-03/dp/B00DEVX0QI?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null)
    ),
    "Strom & Energie · Batterien" to listOf(
        BlackoutProduct("Duracell AA 20er Pack", "https://www.amazon.de/dp/B01CCFYSK8?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("Energizer AA + AAA 64er Set", "https://www.amazon.de/dp/B09534NMLT?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("Duracell Optimum AAA 12er", "https://www.amazon.de/dp/B07RN9SJ4L?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("Duracell AA 24er Pack", "https://www.amazon.de/dp/B0035LCFNQ?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("Energizer AAA 24er Pack", "https://www.amazon.de/dp/B007YASGWS?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("Powerpax Batterie Caddy (AA/AAA Aufbewahrung)", "https://www.amazon.de/Powerpax-Batterie-Caddy-Military-Gr%C3%BCn/dp/B004YG7LNA?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Storacell Slimline AAA Batterie-Caddy (6× AAA, 2er Set)", "https://www.amazon.de/Storacell-Powerpax-Slimline-Aufbewahrungsbeh%C3%A4lter-Batterien-Orange-Abendrot-im-Zickzackmuster-Sunset-Chevron/dp/B097F5PJCF?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("GP Extra Alkaline AAA Batterien (20er Pack)", "https://www.amazon.de/gp/aw/d/B07QMW13LC?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Amazon Basics Alkaline Batterien (8 Stück)", "https://www.amazon.de/Amazon-Basics-All-Purpose-Alkaline-Batteries/dp/B094D5LVSB?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("GP Extra Alkaline 9V Blockbatterien (4er Pack)", "https://www.amazon.de/gp/aw/d/B07QMWGRH1?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null)
    ),
    "Strom & Energie · Akkus" to listOf(
        BlackoutProduct("eneloop AA 4er Pack", "https://www.amazon.de/dp/B09ZL9SSD5?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("eneloop lite AAA 2er Pack", "https://www.amazon.de/dp/B09ZL7G5RW?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Eneloop AA 6er Pack", "https://www.amazon.de/dp/B0D2JCY87L?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("Eneloop Pro AA 4er Pack", "https://www.amazon.de/dp/B09ZL8R2DN?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("kraftmax eneloop AAA 8er", "https://www.amazon.de/dp/B00KNVNK5S?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("Panasonic eneloop AA – 8er Pack (1900 mAh)", "https://www.amazon.de/Panasonic-Ladezyklen-Selbstentladung-wiederaufladbare-Akkubatterie-Wei%C3%9F/dp/B07HZMNTT5?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("kraftmax 16er Pack eneloop + Box", "https://www.amazon.de/Kraftmax-16er-Pack-Panasonic-Eneloop-Micro/dp/B00KNVNL0M?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Amazon Basics C-Zellen 5000 mAh – 4er", "https://www.amazon.de/Amazon-Basics-Babyzellen-Akkumulatoren-4er-Pack/dp/B07PHCVSSS?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Amazon Basics AAA – 8er Pack (850 mAh)", "https://www.amazon.de/AmazonBasics-Vorgeladene-Ni-MH-AAA-Akkus-Akkubatterien-Schwarz/dp/B00HZV9YE0?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Amazon Basics AA – 24er Pack", "https://www.amazon.de/AmazonBasics-AA-Batterien-wiederaufladbar-24er-Pack-vorgeladen-Schwarz/dp/B07NXGG55W?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null)
    ),
    "Strom & Energie · Powerbanks" to listOf(
        BlackoutProduct("PAIDASHU Solar Powerbank 20.000 mAh", "https://www.amazon.de/Solar-Ladeger%C3%A4t-tragbares-Schnellladung-kompatibel-Smartphone/dp/B0FZBMDCXT?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("VARTA Powerbank 4 Anschlüsse", "https://www.amazon.de/Anschl%C3%BCssen-kompatibel-Smartphone-umweltschonender-Verpackung/dp/B0CV15ZL3P?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Anker Powerbank 25.000 mAh", "https://www.amazon.de/Anker-Powerbank-Multi-Ger%C3%A4te-Ladeleistung-Integriertes-einziehbares/dp/B0DCBB2YTR?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("INIU Mini Powerbank 10.000 mAh", "https://www.amazon.de/INIU-Powerbank-High-Speed-portables-Ladeger%C3%A4t/dp/B0FC6CXZ5N?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Solar Powerbank 26.800 mAh IPX7", "https://www.amazon.de/Powerbank-Solarpanel-wasserdichte-Taschenlampen-Dauerlicht-Stroboskop-Blau/dp/B0F13RR5MH?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Vikeri Solar Powerbank 26.800 mAh", "https://www.amazon.de/Vikeri-Powerbank-26800mAh-Wasserdichtes-Smartphones/dp/B0G5YRFBNH?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null)
    ),
    "Strom & Energie · Solar & Powerstations" to listOf(
        BlackoutProduct("AFERIY Solar Generator 2400W + 400W Panel", "https://www.amazon.de/AFERIY-Solarmodule-Powerstation-Solarpanel-Stromausf%C3%A4lle/dp/B0CLVC44PJ?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("GRECELL T-1000 Powerstation", "https://www.amazon.de/GRECELL-Solargenerator-10-Anschl%C3%BCsse-Stromerzeuger-Stromversorgung/dp/B0B88GGWKY?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("OUKITEL P1000 Plus Powerstation", "https://www.amazon.de/OUKITEL-P1000-Plus-LiFePO4-Batterie-Schnellladung/dp/B0GCCRM4CJ?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Anker SOLIX F3000", "https://www.amazon.de/Anker-SOLIX-Powerstation-Solarpanel-stromgenerator/dp/B0FXF85PKY?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("OUPES Mega 1 Powerstation", "https://www.amazon.de/OUPES-Powerstation-Solargenerator-Schnellladung-Erweiterbar/dp/B0GH6X76LW?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Anker SOLIX Gen2", "https://www.amazon.de/Anker-Powerstation-Solargenerator-Notstromversorgung-Stromausf%C3%A4lle/dp/B0FN7MSY4L?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Anker SOLIX C800 Plus", "https://www.amazon.de/Anker-Powerstation-Spitzenleistung-Solargenerator-Campingbeleuchtung/dp/B0CM97WSWZ?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("OUPES 240W Faltbares Solarpanel", "https://www.amazon.de/OUPES-240W-Umwandlungswirkungsgrad-Multi-Output-Solargenerator/dp/B0FT7R9WVN?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Watt2Go 110W Faltpanel", "https://www.amazon.de/Watt2Go-Solarpanel-faltbar-Wind-Wetterfest/dp/B0CSM2J5N2?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Callsun 100W Bifazial Panel", "https://www.amazon.de/Callsun-Monokristallines-Solarmodule-Solar-Ladeger%C3%A4t-Stromtankstelle/dp/B0FK5BMT1Q?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null)
    ),
    "Licht · Taschenlampen" to listOf(
        BlackoutProduct("Blukar Mini EDC Taschenlampe 360L", "https://www.amazon.de/dp/B0FNCB3369?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("Ledlenser P7R", "https://www.amazon.de/dp/B0191S1O1K?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("Blukar Clip Taschenlampe 800L", "https://www.amazon.de/dp/B0FX8GQDT3?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("Blukar Zoom Taschenlampe", "https://www.amazon.de/dp/B0FWJXZR6L?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("DEWALT LED-Arbeitsleuchte", "https://www.amazon.de/dp/B00SKOCRCW?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Glarylight aufladbare Taschenlampe", "https://www.amazon.de/Glarylight-Aufladbare-Taschenlampe-wasserdicht-Taschenlampen/dp/B0CRB1MNBQ?tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("ZEUSFIRE Taschenlampe (aufladbar, wasserdicht)", "https://www.amazon.de/ZEUSFIRE-Taschenlampe-Aufladbar-Wasserdicht-Taschenlampen/dp/B0DBQZY3LS?tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Shadowhawk Taschenlampe XHP70.2", "https://www.amazon.de/Shadowhawk-Taschenlampe-Aufladbar-Taschenlampen-Wasserdicht/dp/B099S5JM9R?tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Blukar LED Taschenlampe 2000L", "https://www.amazon.de/Blukar-Taschenlampe-Taschenlampen-Betriebsdauer-Wasserdichte/dp/B0C3VZ57NY?tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Shadowhawk LED 500000 lm", "https://www.amazon.de/gp/aw/d/B0BNL3D6MD?tag=YOUR_AFFILIATE_TAG", null)
    ),
    "Licht · Stirnlampen" to listOf(
        BlackoutProduct("Stirnlampe 2er-Pack 400 Lumen", "https://www.amazon.de/dp/B0DSCBXFV9?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("Coast XPH30R 1200 Lumen", "https://www.amazon.de/dp/B08L8CQPPL?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("KLARUS HM1 USB-C Stirnlampe", "https://www.amazon.de/dp/B08BFJ37TV?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("Ledlenser MH10", "https://www.amazon.de/dp/B07L98X2F9?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("Energizer Vision HD+", "https://www.amazon.de/dp/B01N97TD4O?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Lepro LED Stirnlampe (Superhell)", "https://www.amazon.de/dp/B07Y21GMKQ?tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Blukar LED Stirnlampe (2000L)", "https://www.amazon.de/dp/B0D7ZMJ6BZ?tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Blukar LED Stirnlampe (8 Modi)", "https://www.amazon.de/dp/B0BLVT2Y9N?tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Blukar LED Stirnlampe (Sensor & Rotlicht)", "https://www.amazon.de/dp/B0CBPHGWJ2?tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Ledlenser H8R (Profi)", "https://www.amazon.de/dp/B06XPXYN14?tag=YOUR_AFFILIATE_TAG", null)
    ),
    "Licht · Laternen" to listOf(
        BlackoutProduct("Blukar LED Campinglampe", "https://www.amazon.de/dp/B0CBV87CYX?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("KLARUS CL2 Campinglampe", "https://www.amazon.de/dp/B0B7RYPZ9Z?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("Outask Camping Laterne 12000mAh", "https://www.amazon.de/dp/B0FGCHHD4Y?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("Yonktoo LED Laterne 1000 lm", "https://www.amazon.de/dp/B0DBZC7N79?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Ledlenser ML4 Warm Light", "https://www.amazon.de/dp/B08FBFPVRT?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Linkind LED Campinglampe", "https://www.amazon.de/dp/B0FH26SZ6K?tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Lepro Campinglampe", "https://www.amazon.de/dp/B015ZFKLNK?tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("OLIGHT Olantern Classic 2 Pro", "https://www.amazon.de/dp/B0B3C6Y1MV?tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Thous Winds Petroleum Laterne", "https://www.amazon.de/dp/B0DZBRS596?tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Petroleumheizer 8000 (Outdoor Heizer)", "https://www.amazon.de/dp/B0FSRRRG2Y?tag=YOUR_AFFILIATE_TAG", null)
    ),
    "Lebensmittel · Konserven" to listOf(
        BlackoutProduct("Mestemacher Vollkornbrot Dose 500g", "https://www.amazon.de/dp/B003TRGNJI?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41oRRv6JdGL._SL500_.jpg"), BlackoutProduct("Mestemacher Sonnenblumenbrot Dose 500g", "https://www.amazon.de/dp/B002E704DK?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41yxCn6p7dL._SL500_.jpg"),
        BlackoutProduct("6x Dosenbrot Roggen-Dinkelvollkorn", "https://www.amazon.de/dp/B093ZSCJWM?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41aFOTBC-XL._SL500_.jpg"), BlackoutProduct("12x Dosenwurst Mix", "https://www.amazon.de/dp/B009MP8F6A?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/51n8bx2qXBL._SL500_.jpg"), BlackoutProduct("DREISTERN Schweinefleisch im eigenen Saft 400g", "https://www.amazon.de/dp/B0013UNBDO?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/51OA0zXgxUL._SL500_.jpg"),
        BlackoutProduct("by Amazon Thunfisch in eigenem Saft", "https://www.amazon.de/dp/B09B4885KR?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41yK-C6FjML._SL500_.jpg"), BlackoutProduct("MAGGI Ravioli in Tomatensauce 800g", "https://www.amazon.de/dp/B003R7KKBW?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/518m0xKRN8L._SL500_.jpg"), BlackoutProduct("MAGGI Ravioli in pikanter Sauce 800g", "https://www.amazon.de/dp/B003R7KKCG?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/51pws540-IL._SL500_.jpg"),
        BlackoutProduct("DREISTERN Chili con Carne 400g", "https://www.amazon.de/dp/B09TFHTNS6?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/51NN4vkYTBL._SL500_.jpg"), BlackoutProduct("Erasco Chili con Carne 800g", "https://www.amazon.de/dp/B08L4BQH2W?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/51ZISfhinmL._SL500_.jpg"), BlackoutProduct("by Amazon Kidneybohnen 410g", "https://www.amazon.de/dp/B09BNN53WH?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/317nttjDmLL._SL500_.jpg"),
        BlackoutProduct("by Amazon Baked Beans 420g", "https://www.amazon.de/dp/B0D81J2CKS?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41xPGaJayZL._SL500_.jpg")
    ),
    "Lebensmittel · Trockenprodukte" to listOf(
        BlackoutProduct("Alnatura Haferflocken extra zart 400g", "https://www.amazon.de/dp/B08HT8NS9D?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41q5ANA7jRL._SL500_.jpg"), BlackoutProduct("Alnatura Haferflocken Großblatt 500g", "https://www.amazon.de/dp/B01M8PTQX0?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41ns6ZI2pfL._SL500_.jpg"), BlackoutProduct("by Amazon Haferflocken 500g", "https://www.amazon.de/dp/B0DBN1TXSW?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41k4GqdxDtL._SL500_.jpg"),
        BlackoutProduct("by Amazon Langkornreis 1kg", "https://www.amazon.de/dp/B0CG9R782W?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41cp0KnI7DL._SL500_.jpg"), BlackoutProduct("Royal Thai Rice Jasminreis 1kg", "https://www.amazon.de/dp/B076PMJH33?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41Maw+kPdML._SL500_.jpg"), BlackoutProduct("by Amazon Basmati Reis 500g", "https://www.amazon.de/dp/B0CG9QB44N?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/31AV0mPnX2L._SL500_.jpg"),
        BlackoutProduct("by Amazon Grüne Linsen 500g", "https://www.amazon.de/dp/B0CG9QN58V?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/4144UOS1C5L._SL500_.jpg"), BlackoutProduct("Alnatura Gelbe Linsen 500g", "https://www.amazon.de/dp/B01MD0XE18?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/51FPV-I4nqL._SL500_.jpg"), BlackoutProduct("Davert Bio Kichererbsen 500g", "https://www.amazon.de/dp/B007IIQHFY?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/51lRA1cRMqL._SL500_.jpg"),
        BlackoutProduct("by Amazon Spaghetti 500g", "https://www.amazon.de/dp/B0CT3Q17FP?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/318LSMqloNL._SL500_.jpg"), BlackoutProduct("De Cecco Spaghetti 500g", "https://www.amazon.de/dp/B003Q88IM0?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/31-qEF+9MlL._SL500_.jpg"), BlackoutProduct("Alnatura Couscous 500g", "https://www.amazon.de/dp/B01M4QQ8F1?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/51Yqq9j3dZL._SL500_.jpg"),
        BlackoutProduct("Alnatura Knäckebrot Sesam 250g", "https://www.amazon.de/dp/B01M3VDFTD?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/51qczBZNPFL._SL500_.jpg"), BlackoutProduct("Brandt Zwieback 225g", "https://www.amazon.de/dp/B0015XRZB8?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/51aHGWzX0wL._SL500_.jpg"), BlackoutProduct("Pfanni Kartoffel Püree Das Lockere", "https://www.amazon.de/dp/B002805V8G?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/51FaJjHwqkL._SL500_.jpg")
    ),
    "Lebensmittel · Gefriergetrocknet" to listOf(
        BlackoutProduct("Mountain House 3-Tage Notfallversorgung", "https://www.amazon.de/dp/B0898QSCNG?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/51oT01BrZcL._SL500_.jpg"),
        BlackoutProduct("Mountain House Beef Stroganoff", "https://www.amazon.de/dp/B084PD55JY?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41Ukm-1KawL._SL500_.jpg"), BlackoutProduct("Tactical Foodpack Weekpack Alpha", "https://www.amazon.de/dp/B0744K2WB9?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41Yli-j7UsL._SL500_.jpg"), BlackoutProduct("Tactical Foodpack 3er Set", "https://www.amazon.de/dp/B0F9L4RPGM?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/51feNrHjoPL._SL500_.jpg"),
        BlackoutProduct("TREK'N EAT Mac'n Cheese", "https://www.amazon.de/dp/B0CJ2S3N7N?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41pKoIg96-L._SL500_.jpg"), BlackoutProduct("TREK'N EAT Käsenudeln PS1000+", "https://www.amazon.de/dp/B0C1JT3LLX?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41F5Aiv+ykL._SL500_.jpg"), BlackoutProduct("Trek'n Eat Sahnenudeln Hühnchen", "https://www.amazon.de/dp/B006G5NB7M?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41y7a3A+tBL._SL500_.jpg"),
        BlackoutProduct("Trek'n Eat Gartengemüserisotto", "https://www.amazon.de/dp/B085B14GQ5?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41mTtdhv3LL._SL500_.jpg"), BlackoutProduct("Trek'n Eat Jägertopf Försterin", "https://www.amazon.de/dp/B006G5N6UE?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41AJrZMWGVL._SL500_.jpg"), BlackoutProduct("Trek'n Eat Chicken Tikka Masala", "https://www.amazon.de/dp/B07GZVPWXD?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41IhswoOuiL._SL500_.jpg"),
        BlackoutProduct("ReadyWise 60 Portionen Eimer", "https://www.amazon.de/dp/B004JTASAK?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41kQpiVlEaL._SL500_.jpg")
    ),
    "Lebensmittel · Grundnahrungsmittel" to listOf(
        BlackoutProduct("Südzucker Feinzucker 10x1kg", "https://www.amazon.de/dp/B00XJMH4UK?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/411Lj5LzD7L._SL500_.jpg"),
        BlackoutProduct("Jeden Tag Zucker Raffinade 1kg", "https://www.amazon.de/dp/B00OV3YQ3Y?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/419HbqyL6CL._SL500_.jpg"),
        BlackoutProduct("Bad Reichenhaller Salz 15kg Eimer", "https://www.amazon.de/dp/B004WW9RJW?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/51ziXDLDKyL._SL500_.jpg"), BlackoutProduct("Esco Sonnensalz 10kg Eimer", "https://www.amazon.de/dp/B018BB3FXS?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/51gUy0GkEaL._SL500_.jpg"), BlackoutProduct("Breitsamer Blütenhonig 1kg", "https://www.amazon.de/dp/B00LBS5D48?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/51BKLM-kHuL._SL500_.jpg"),
        BlackoutProduct("Breitsamer Waldhonig 1kg", "https://www.amazon.de/dp/B08R1J6TQR?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/51qMNWpq4wL._SL500_.jpg"), BlackoutProduct("NESTLÉ Gloria Magermilchpulver 500g", "https://www.amazon.de/dp/B005NHYVFU?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/51K4APZ5PrL._SL500_.jpg"), BlackoutProduct("Vita2You Bio Magermilchpulver 1000g", "https://www.amazon.de/dp/B08F512YKZ?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/5185tYRlLQL._SL500_.jpg"),
        BlackoutProduct("Body Attack Erdnussbutter Creamy 1kg", "https://www.amazon.de/dp/B01M1539UQ?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/4119uB2u4wL._SL500_.jpg"), BlackoutProduct("by Amazon Rinderbrühe 250g", "https://www.amazon.de/dp/B0CNTFKKFT?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41Lcn9fgmvL._SL500_.jpg"), BlackoutProduct("MAGGI Professional Gekörnte Brühe 900g", "https://www.amazon.de/dp/B081HDTYLZ?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/416WRqTjWnL._SL500_.jpg"),
        BlackoutProduct("by Amazon Weizenmehl Type 405 1kg", "https://www.amazon.de/dp/B0CZM63XBQ?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41HnJznBqDL._SL500_.jpg")
    ),
    "Lebensmittel · Notrationen" to listOf(
        BlackoutProduct("NRG-5 Notration 500g", "https://www.amazon.de/dp/B00ABXE8NQ?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41gXlyFTwUL._SL500_.jpg"), BlackoutProduct("NRG-5 Notnahrung 24x500g", "https://www.amazon.de/dp/B00UI8R5SY?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/51hpUaxVvtL._SL500_.jpg"), BlackoutProduct("NRG-5 ZERO glutenfrei", "https://www.amazon.de/dp/B07DX92V1X?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/417OGA8RQhL._SL500_.jpg"),
        BlackoutProduct("NRG5 12x500g Notfallnahrung", "https://www.amazon.de/dp/B01MREFVUS?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/51sEhso7daL._SL500_.jpg"), BlackoutProduct("NRG-5 EPA 24x500g", "https://www.amazon.de/dp/B00AGUZAC2?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41F3tO65RyL._SL500_.jpg"), BlackoutProduct("SEVEN OCEANS XXL-Notfallnahrung 24x500g", "https://www.amazon.de/dp/B09WRG3Y2F?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/51yY0macPGL._SL500_.jpg"),
        BlackoutProduct("Seven Oceans Notration 24x500g", "https://www.amazon.de/dp/B01KWLAIIK?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41SPR26JAWL._SL500_.jpg"), BlackoutProduct("SEVEN OCEANS 12x500g", "https://www.amazon.de/dp/B0B3RMV83Z?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/51w2ofRZjTL._SL500_.jpg"), BlackoutProduct("Seven Oceans Emergency Ration", "https://www.amazon.de/dp/B07BRCW82C?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/31q3tZHekHL._SL500_.jpg"),
        BlackoutProduct("Feddeck Hartkekse 10x125g", "https://www.amazon.de/dp/B0170GNC6U?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41b7FAQdbYL._SL500_.jpg"), BlackoutProduct("ration1 POW-R1 Hartkekse", "https://www.amazon.de/dp/B09CZ5VCGB?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/31CSWnDQo8L._SL500_.jpg"), BlackoutProduct("Seven Oceans Energieriegel 5-Tages Vorrat", "https://www.amazon.de/dp/B0CP454DW1?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41fqThskGML._SL500_.jpg")
    ),
    "Lebensmittel · Vitamine" to listOf(
        BlackoutProduct("Vitamin C Depot 500mg 120 Kapseln", "https://www.amazon.de/dp/B008QNMYQQ?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/31hatOIn9DL._SL500_.jpg"),
        BlackoutProduct("Vitamin C Kapseln 365x gepuffert", "https://www.amazon.de/dp/B0BVWP26B5?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41OFXsqKp+L._SL500_.jpg"), BlackoutProduct("Doppelherz Vitamin C 1000 + D3 + Zink", "https://www.amazon.de/dp/B0B3QXFW31?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/514XjlPOSlL._SL500_.jpg"), BlackoutProduct("vit4ever Vitamin C 1000 mg Jahresvorrat", "https://www.amazon.de/dp/B01M09JCBI?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41NQ6GqnOZL._SL500_.jpg"), BlackoutProduct("natural elements Vitamin C + Zink", "https://www.amazon.de/dp/B09XXHW3G8?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41RskM6Me9L._SL500_.jpg"),
        BlackoutProduct("natural elements Premium Multivitamin", "https://www.amazon.de/dp/B07RFLY8DZ?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41UHlA+5qML._SL500_.jpg"), BlackoutProduct("ESN Vitamin Stack 120 Kapseln", "https://www.amazon.de/dp/B01MYEY0LH?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41KH9TNBu-L._SL500_.jpg"), BlackoutProduct("Multivitamin Tabletten 400 Stück", "https://www.amazon.de/dp/B08HJPDMTR?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41SgzR-WQKL._SL500_.jpg"),
        BlackoutProduct("Nutravita Multivitamin 365 Tabletten", "https://www.amazon.de/dp/B08BX439HX?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41G061OYf+L._SL500_.jpg"), BlackoutProduct("Doppelherz A-Z Multivitamin + Mineralien", "https://www.amazon.de/dp/B07S63PCZK?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/31CtTr37uAL._SL500_.jpg"), BlackoutProduct("natural elements Multivitamin Jahresvorrat", "https://www.amazon.de/dp/B0BHHZNFF9?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41GnehIPCXL._SL500_.jpg"),
        BlackoutProduct("Abtei A-Z Komplett Langzeit-Multivitamine", "https://www.amazon.de/dp/B0041M8GOU?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41Ud2LTFr9L._SL500_.jpg")
    ),
    "Lebensmittel · Getränkepulver" to listOf(
        BlackoutProduct("Elotrans Trinkpulver 20 Beutel", "https://www.amazon.de/dp/B00E67C9FC?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41Row0uyUJL._SL500_.jpg"), BlackoutProduct("Elotrans Lösung 2x Trinkpulver", "https://www.amazon.de/dp/B08YLD18BV?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41GLeIg10sL._SL500_.jpg"), BlackoutProduct("ELOTRANS reload", "https://www.amazon.de/dp/B0C3RS2GBN?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41Mx7NCUT4L._SL500_.jpg"),
        BlackoutProduct("Hydraid Elektrolyt Pulver Orange", "https://www.amazon.de/dp/B0DBJ7P45V?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41aeNmCVbgL._SL500_.jpg"), BlackoutProduct("Ultima Replenisher Elektrolyt Pulver", "https://www.amazon.de/dp/B01IIGOR42?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41tzkOnw-FL._SL500_.jpg"), BlackoutProduct("ISOSTAR Hydrate & Perform Zitrone", "https://www.amazon.de/dp/B07FG31HTR?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41MhESY7QpL._SL500_.jpg"),
        BlackoutProduct("by Amazon Classic Instant Kaffee 200g", "https://www.amazon.de/dp/B0BH531KQ5?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/413H6sHyt-L._SL500_.jpg"), BlackoutProduct("Jacobs Krönung Instant Kaffee 200g", "https://www.amazon.de/dp/B074KQ1GW8?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41cwa3tYmEL._SL500_.jpg"), BlackoutProduct("Mount Hagen Instant Kaffee Sticks", "https://www.amazon.de/dp/B01CHRIKQE?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/419dyhLivjL._SL500_.jpg"),
        BlackoutProduct("Suchard Express 400g", "https://www.amazon.de/dp/B0D5R1W596?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41UaYF6CO7L._SL500_.jpg"), BlackoutProduct("Kaba Choco 400g", "https://www.amazon.de/dp/B0D5QZYXPW?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41iurabaZ4L._SL500_.jpg"), BlackoutProduct("NaturaleBio Kakao Pulver Bio 1kg", "https://www.amazon.de/dp/B07DFPSNGJ?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/516ZGbqBTcL._SL500_.jpg"),
        BlackoutProduct("Nesquik Original 1kg", "https://www.amazon.de/dp/B0CX25RYM2?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", "https://m.media-amazon.com/images/I/41DKMgMyL8L._SL500_.jpg")
    ),
    "Kochen" to listOf(
        BlackoutProduct("Trangia Sturmkocher 25-5", "https://www.amazon.de/dp/B0014BOSU2?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Campingaz CV470 Kartuschen 6 Stück", "https://www.amazon.de/dp/B00EAWITLQ?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Stanley Adventure Kochset 11-teilig", "https://www.amazon.de/dp/B09PL738LH?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("Petromax Raketenofen rf33", "https://www.amazon.de/dp/B019H0B8J0?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("BUSHBOX XL Profi-Set", "https://www.amazon.de/dp/B00GTNB7K4?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Odoland Kochgeschirr-Set 1–2 Personen", "https://www.amazon.de/Kochgeschirr-Personen-Gaskocher-Aluminium-Teekessel/dp/B07H3N7888?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("TOM Adventure Campingkocher", "https://www.amazon.de/TOM-Adventure-Campingkocher-Butan-Gaskartusche/dp/B0B687W6SC?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("ACTIVA Gulaschkanone", "https://www.amazon.de/ACTIVA-11275-Eintopfofen-Gulaschkessel-Gulaschkanone/dp/B006E0T44S?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Bestargot Holzvergaser Kocher", "https://www.amazon.de/Bestargot-Camping-Tragetasche-Holzvergaser-Feuerstelle/dp/B0DG83YSLH?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Bestargot Brennerrohr Campinggrill", "https://www.amazon.de/Bestargot-Brennerrohr-Feuerfeste-Campinggrill-Campingkocher/dp/B0CXSG9SVJ?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("VEVOR Raketenofen", "https://www.amazon.de/VEVOR-Raketenofen-Tragetasche-Outdoor-Campingkocher-Campinggrill/dp/B0FMNCCJVB?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Mil-Tec NATO Klappkocher", "https://www.amazon.de/Mil-Tec-Nato-Klappkocher-m-Brennstoff-medium/dp/B00ELEBE92?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("ration1 Gaskartuschen 12x 450g", "https://www.amazon.de/Gaskartuschen-Schraubventil-Campingkocher-Schraubverschluss-Kartusche/dp/B0D1YDHW9W?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("ration1 Gaskartuschen 3x 230g", "https://www.amazon.de/ration1-Gaskartuschen-Schraubkartusche-Ventilkartusche-Butankartusche/dp/B0BBRFWDNH?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("EVOCAMP 6x Butangas Kartuschen", "https://www.amazon.de/Schraubkartusche-Ventilkartusche-Schraubverschluss-Gaskartuschen-Schraubventil/dp/B0BN4947QD?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null)
    ),
    "Schlafen · Zelte" to listOf(
        BlackoutProduct("G-OALPINE Expedition Zelt", "https://www.amazon.de/dp/B0BPJNWBZ2?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("OneTigris Conifer Tipi", "https://www.amazon.de/dp/B0BVVQ7RDM?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("BETENST Pop-Up Zelt 3 Personen", "https://www.amazon.de/dp/B0BNPL9BPS?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("OneTigris COSMITTO 2.0", "https://www.amazon.de/dp/B097PTDRMS?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Gazelle Tents T4 Hub (4 Personen, wasserdicht)", "https://www.amazon.de/einfacher-wasserdicht-UV-best%C3%A4ndig-abnehmbarer-Aufbewahrungsm%C3%B6glichkeiten/dp/B08B2FGLV8?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Explorer Dakota 1–2 Personen Ultraleicht Zelt", "https://www.amazon.de/gp/aw/d/B0F2J574Y6?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Aufblasbares Zelt mit Kaminöffnung (2–10 Personen)", "https://www.amazon.de/Aufblasbares-Kamin%C3%B6ffnung-Wasserdichtem-Oxford-Stoff-Jahreszeiten/dp/B0DZXM5SMQ?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Tourbold Ultraleicht Zelt 2 Personen", "https://www.amazon.de/Tourbold-Ultraleicht-wasserdicht-Innenzelt-Doppelschichtzelt/dp/B0CD6GR3RN?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null)
    ),
    "Schlafen · Schlafsäcke" to listOf(
        BlackoutProduct("BISINNA Winter-Schlafsack 0 Grad", "https://www.amazon.de/dp/B0DSKVYTN3?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Teton Sports Outfitter XXL", "https://www.amazon.de/dp/B00DDP3BA0?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("TETON Deer Hunter -35 Grad", "https://www.amazon.de/dp/B00A4VLNEM?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("KawaGebo 3-in-1 Campingdecke", "https://www.amazon.de/dp/B0C85PTD6C?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("SOULOUT Schlafsack 3–4 Jahreszeiten", "https://www.amazon.de/SOULOUT-Schlafsack-Jahreszeiten-Deckenschlafsack-Outdoor-Aktivit%C3%A4ten/dp/B07R4F71RZ?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("EXPLORER Comfort XL Mumienschlafsack", "https://www.amazon.de/Schlafsack-Jahreszeiten-Mumienschlafsack-230x85x70cm-kombinierbar/dp/B0CRHVNLQW?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("KARIVER 3–4 Jahreszeiten Deckenschlafsack", "https://www.amazon.de/KARIVER-Jahreszeiten-wasserabweisend-waschmaschinenfester-Deckenschlafsack/dp/B0BLNTSGX7?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("MalloMe Outdoor Schlafsack (Erwachsene & Kinder)", "https://www.amazon.de/MalloMe-Schlafs%C3%A4cke-Erwachsene-Kinder-Rucksack-Schlafsack/dp/B0BRT6MJN3?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("BISINNA Daunenschlafsack 650FP", "https://www.amazon.de/BISINNA-Daunenschlafsack-650FP-Schlafsack-Jahreszeiten/dp/B0FV8G314G?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null)
    ),
    "Wasserfilter" to listOf(
        BlackoutProduct("Katadyn Pocket Pumpfilter", "https://www.amazon.de/dp/B000RZEJPU?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("PLATYPUS QuickDraw Filter", "https://www.amazon.de/dp/B0CL8RSHXT?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Alb Filter MOBIL Active", "https://www.amazon.de/dp/B07KX48DKY?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("LifeStraw Peak Series", "https://www.amazon.de/dp/B09SBPWHS7?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Katadyn Hiker Pro", "https://www.amazon.de/dp/B079HGK13M?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Membrane Solutions WS02 – 4 Pack", "https://www.amazon.de/WS02-Wasserfilter-Strohhalm-Notfallvorsorge-%C3%9Cberlebensausr%C3%BCstung-Ersatz-Schwerkraft-Wasserfilter/dp/B08MQMC8PL?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Bachgold Profi Outdoor Wasserfilter (500 ml)", "https://www.amazon.de/Bachgold%C2%AE-Wasserfilter-Filterkapazit%C3%A4t-Schwermetalle-Krisensicher/dp/B0BHRHXVS9?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Membrane Solutions Trinkwasserfilter 2er Pack", "https://www.amazon.de/Membrane-Solutions-Wasserfilter-Trinkwasserfilter-Filtergenauigkeit/dp/B07T23BMPS?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Hydrosolve SolarPro Elektrischer Wasserfilter", "https://www.amazon.de/Elektrischer-Wasserfilter-Solarladung-Trinkwasser-Survival-Filter/dp/B0FV3S1S6Z?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Bachgold Profi Outdoor Wasserfilter (800 ml)", "https://www.amazon.de/Bachgold%C2%AE-Wasserfilter-Filterkapazit%C3%A4t-Schwermetalle-Krisensicher/dp/B0DJ1HPZ34?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null)
    ),
    "Werkzeuge" to listOf(
        BlackoutProduct("Victorinox Huntsman Schwarz", "https://www.amazon.de/dp/B000MLU73W?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Victorinox Hiker", "https://www.amazon.de/dp/B0001P151M?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Victorinox Swiss Champ", "https://www.amazon.de/dp/B004QUZ1ZO?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null),
        BlackoutProduct("Victorinox Deluxe Tinker", "https://www.amazon.de/dp/B000MLU8SQ?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("Victorinox Swiss Card Classic", "https://www.amazon.de/dp/B0001P154Y?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", null), BlackoutProduct("TREKLINE Premium Multitool", "https://www.amazon.de/TREKLINE-rostfreier-Multifunktionsmesser-Multifunktionswerkzeug-Taschenmesser/dp/B0CH3MW1GT?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Mossy Oak Klappsäge", "https://www.amazon.de/Klapps%C3%A4ge-Hands%C3%A4ge-Multifunktions-verschiedenen-Kunststoff/dp/B071Z1Y34D?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("WIESMANN Universal Axt", "https://www.amazon.de/WIESEMANN-1893-Universalaxt-Antivibrationsgriff-Klingenschutz/dp/B088FK5CXG?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("BIBURY Multitool 19 in 1", "https://www.amazon.de/BIBURY-Klappmesser-Schraubendreher-Multifunktionswerkzeug-Reparieren/dp/B0FM88T6XT?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("5 in 1 Outdoor Messer Set", "https://www.amazon.de/Klapps%C3%A4ge-Klappspaten-Flintstones-Zweiteiliges-Abenteuer/dp/B0FBRSYKWG?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("WayinTop Multifunktionswerkzeug", "https://www.amazon.de/WayinTop-Taschenwerkzeug-Schraubendrehe-Flaschen%C3%B6ffner-Multifunktionswerkzeug/dp/B08R88RZR5?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null), BlackoutProduct("Handbohrer Bushcraft Set", "https://www.amazon.de/Handbohrer-Bushcraft-Schraubenschl%C3%BCssel-Schlangenbohrer-Holzbohrer/dp/B0BL2D6SZS?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null)
    ),
    "Weitere Ausrüstung" to listOf(
        BlackoutProduct("Taschenlampen", "https://www.amazon.de/Glarylight-Aufladbare-Taschenlampe-wasserdicht-Taschenlampen/dp/B0CRB1MNBQ?tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Seven Oceans 6x500g Notration", "https://www.amazon.de/SEVEN-OCEANS-Notfallnahrung-Krisenvorsorge-Energiereiche/dp/B0B3RKYLV5?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Mountain House 14 Tage Notfallnahrung", "https://www.amazon.de/Mountain-House-14-Tage-Notfallnahrungsvorrat-gefriergetrocknete-Notfallnahrung/dp/B0BP9YPMND?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Seven Oceans Notration 24er Karton", "https://www.amazon.de/Seven-Oceans-Notration-Karton-Notfallsituationen/dp/B01KWLAIIK?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Heaven’s Harvest 1 Woche Kit", "https://www.amazon.de/Heavens-Harvest-Notfall-Nahrungsvorrat-Portionen-Getr%C3%A4nke/dp/B0BWZC7F56?linkCode=ll2&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Einhell Stromerzeuger 2400 W", "https://www.amazon.de/dp/B099S9P53L?tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Einhell Stromerzeuger 2600/3100 W", "https://www.amazon.de/dp/B07XTT9S6W?tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Einhell Inverter 1000 W", "https://www.amazon.de/dp/B08LQGWG1K?tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("maXpeedingrods Inverter 3300W (Benzin)", "https://www.amazon.de/maXpeedingrods-Stromgenerator-Steckdosen-Superleise-Notstromaggregat/dp/B0B1QFL177?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("maXpeedingrods Inverter 2300W (Benzin)", "https://www.amazon.de/maXpeedingrods-Stromerzeuger-Superleise-Notstromaggregat-Steckdosen/dp/B0BKG79PG5?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("Könner & Söhnen KS 1900i Inverter", "https://www.amazon.de/K%C3%B6nner-S%C3%B6hnen-1900i-Inverter-Generator-schallged%C3%A4mpftem/dp/B0FXBN7CM9?linkCode=ll1&tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("KnappWulf Notstromaggregat (Diesel)", "https://www.amazon.de/dp/B01LZZ0KG5?tag=YOUR_AFFILIATE_TAG", null),
        BlackoutProduct("HARDMANN Diesel Generator 5000W", "https://www.amazon.de/dp/B0B3XXBL48?tag=YOUR_AFFILIATE_TAG", null)
    )
)

/**
 * Draws the whole catalog screen and owns its navigation between the category list and a single
 * category's products. onBack is invoked only when the user backs out while no category is open.
 * Backing out of an open category is handled here and never reaches the caller, so the caller sees
 * at most one onBack per exit. The screen takes no catalog parameter; it always shows the
 * file-level map above, and the only input it reads besides onBack is the bundled image asset.
 */
@Composable
fun BlackoutPrepperProductsScreen(onBack: () -> Unit) {
    // Captured once per composition and used for two separate jobs: opening the bundled image
    // asset inside the remember block below, and launching the view intent when a product row is
    // tapped. Both uses go through this same context, so whatever context the hosting composition
    // provides is the one that starts the product link activity.
    val context = LocalContext.current
    // Drives the whole screen. null means the category list is shown; a non-null value is a key of
    // the catalog map and means that category's products are shown. It is only ever set to a key
    // taken straight from the map's entries (the category row click) and only ever cleared by the
    // two back paths, so it stays either null or a valid key. It is held with plain remember, so
    // it starts again at null whenever this composable is freshly composed.
    var selectedCategory by remember { mutableStateOf<String?>(null) }
    // Image URLs bundled as an asset; an unreadable or malformed file yields an empty map.
    val productImages = remember {
        // remember has no keys here, so the asset is opened and parsed only on the first
        // composition and the same map is reused on every later recomposition; switching
        // categories never rereads the file. The map is built entirely inside the runCatching
        // block, so a failure part way through leaves no half-filled map. The whole result falls
        // back to the empty default, and every entry without its own image link then shows no
        // thumbnail at all.
        runCatching {
            // Reads the complete asset as a single string before parsing. use closes the reader,
            // and with it the asset stream, whether readText returns normally or throws. The
            // JSONObject constructor requires the text to be one top-level object whose names and
            // values are strings; a top-level array or plain text throws and lands in the
            // empty-map fallback.
            val json = JSONObject(context.assets.open("prepper_product_images.json").bufferedReader().use { it.readText() })
            // buildMap produces a read-only map whose keys are the JSON names unchanged. Those
            // names must match a product's link string character for character, including the
            // whole query part, because the lookup further down uses the link exactly as written
            // in the catalog. For example, a key missing only a trailing parameter of a catalog
            // link would never be found.
            buildMap<String, String> {
                // keys() yields every top-level name of the parsed object. Iteration order does
                // not matter, because the resulting map is only ever queried by exact key and
                // never listed or shown in order.
                for (key in json.keys()) {
                    // optString converts whatever value sits under the name into a string instead
                    // of throwing as a typed getter could, so one odd value cannot make the whole
                    // runCatching block fail and discard every other image. A value that comes out
                    // empty is still stored, but the isNullOrEmpty check at render time then skips
                    // the image for that entry.
                    put(key, json.optString(key))
                }
            }
        }.getOrDefault(emptyMap())
    }

    // Intercepts the system back gesture for as long as this screen is in the composition. Traced:
    // with "Kochen" open, the first back clears the selection and the category list reappears; a
    // second back finds null and calls onBack, leaving the screen.
    BackHandler {
        // Same branch as the header button's onClick below. The two back paths are written
        // separately, so a change to navigation rules has to be made in both places or the gesture
        // and the on-screen arrow will behave differently.
        if (selectedCategory == null) onBack() else selectedCategory = null
    }

    // Root container stacking the fixed header above the scrolling list. The background is applied
    // after fillMaxSize, so it paints the full available area. The system-bar insets are applied
    // by the children rather than here, so the background also covers the strips the header and
    // list pad away.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(clubBackground)
    ) {
        // Header bar. statusBarsPadding comes before padding(8.dp) in the modifier chain, so the
        // status-bar inset is reserved first and the 8 dp of spacing sits below it rather than
        // being swallowed by it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // On-screen back arrow with exactly the same branch as the BackHandler: inside a
            // category it clears the selection, and at the top level it calls onBack. Tapping it
            // never skips the category level.
            IconButton(onClick = {
                if (selectedCategory == null) onBack() else selectedCategory = null
            }) {
                // The auto-mirrored arrow flips its direction automatically in right-to-left
                // layouts. The colour is forced through tint rather than taken from the theme, so
                // it matches the header text colour used below.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = clubText)
            }
            // weight(1f) gives the title column all of the row's width left over after the icon
            // button. Long category names therefore wrap inside this column instead of pushing the
            // arrow off screen.
            Column(modifier = Modifier.weight(1f)) {
                // The title is the selected category key itself when one is open, otherwise the
                // fixed heading. For example, after tapping the "Kochen" row the header reads
                // "Kochen", exactly the map key, dot separator included for keys that have one.
                Text(
                    text = selectedCategory ?: "Prepper-Produkte",
                    color = clubText,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                // The subtitle follows the same null check as the title, so both header lines
                // always switch together when the selection changes. Each of the two texts is a
                // fixed string chosen only by whether a category is selected, never by which one.
                Text(
                    text = if (selectedCategory == null) "Die vollständigen Produktbereiche aus Blackout Prepper" else "Ausgewählte Amazon-Produkte",
                    color = clubMuted,
                    fontSize = 12.sp
                )
            }
        }

        // Single scrolling list used for both levels. Within the Column it is measured after the
        // header, so fillMaxSize takes only the remaining height and the header stays fixed.
        // navigationBarsPadding keeps the last row above the navigation bar. Rows get 14 dp of
        // padding around the content and 10 dp of space between neighbours.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            contentPadding = PaddingValues(14.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The branch runs inside the lazy list's content block, so the same LazyColumn shows
            // either the category rows or the product rows depending on the state. Changing
            // selectedCategory recomposes this block and swaps the entire item set at once.
            if (selectedCategory == null) {
                // Lists every map entry in insertion order, one bold row per category, 25 in total
                // with the catalog as written. clickable comes before padding, so the whole padded
                // 14 dp area responds to taps, not just the text. The click stores entry.key
                // itself, which guarantees the later map lookup finds the list. No item keys are
                // passed, so rows are identified by position only.
                items(blackoutProductCategories.entries.toList()) { entry ->
                    Text(
                        text = entry.key,
                        color = clubText,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { selectedCategory = entry.key }
                            .padding(14.dp)
                    )
                }
            } else {
                // Looks up the open category's list. The empty-list fallback only matters for a
                // value that is not a key of the map; it renders no rows, while the header still
                // shows the value as its title.
                val products = blackoutProductCategories[selectedCategory] ?: emptyList()
                // Each product row picks its thumbnail in a fixed order: the entry's own image
                // link wins, and only when that is null is the asset table consulted by the
                // product's link. Traced: an entry from "Lebensmittel · Konserven" always uses its
                // own image and never touches the table; an entry from "Werkzeuge" passes null, so
                // its link is looked up, and if the asset has no such key the result is null and
                // the row shows text only.
                items(products) { product ->
                    val imageUrl = product.imageUrl ?: productImages[product.url]
                    // The whole padded row is the tap target, because clickable precedes
                    // padding(8.dp). A tap builds an ACTION_VIEW intent from the parsed link and
                    // starts it with the composition's context, so the system picks whichever
                    // installed app handles that link. No selection state changes here; the screen
                    // stays on the product list when the user returns.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(product.url))) }
                            .padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The image is composed only for a non-null, non-empty link. Rows without
                        // one reserve no space, so their title starts at the row's own padding,
                        // while rows with an image have their title pushed right by the 56 dp
                        // thumbnail. Within one category the titles therefore line up only when
                        // all of its entries resolve to an image.
                        if (!imageUrl.isNullOrEmpty()) {
                            // Coil's AsyncImage fetches and decodes the link off the main thread
                            // and draws it when ready, inside a fixed 56 dp square so the row
                            // height does not jump while loading. The product title doubles as its
                            // content description for screen readers.
                            AsyncImage(model = imageUrl, contentDescription = product.title, modifier = Modifier.size(56.dp))
                        }
                        // Product name next to the optional thumbnail. The 8 dp start padding
                        // separates it from the image, and it still applies when no image is
                        // drawn, so image-less rows indent their text by 8 dp past the row
                        // padding.
                        Text(
                            text = product.title,
                            color = clubText,
                            modifier = Modifier.padding(start = 8.dp)
                        )
                    }
                }
            }
        }
    }
}
