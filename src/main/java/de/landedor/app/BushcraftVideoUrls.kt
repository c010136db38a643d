/*
 * Holds compile-time YouTube link constants, grouped by topic through their name prefixes. The
 * tools, orientation, emergency and gear groups each point at a single watch page. The fire,
 * shelter and water groups instead open a search results page built from a search_query parameter.
 * As const vals in an internal object, they are inlined where they are used and visible only
 * within this module.
 */
package de.landedor.app

/** YouTube-Wissenstipps (öffentliche Watch-URLs). */
internal object BushcraftVideoUrls {
    // Werkzeuge
    const val TOOLS_KNIFE_BASICS = "https://www.youtube.com/watch?v=4HV_AeAOHQg"
    /**
     * A watch URL picks its video only by the v parameter, so changing that value changes the
     * video while the constant name stays the same.
     */
    const val TOOLS_KNIFE_TECHNIQUES = "https://www.youtube.com/watch?v=0YMZ3cHR58k"
    const val TOOLS_SAW_AXE = "https://www.youtube.com/watch?v=Q3IeOevaL5c"
    const val TOOLS_SHARPENING = "https://www.youtube.com/watch?v=oJXit50Wp2k"

    // Orientierung
    const val ORIENTATION_SUN_WATCH = "https://www.youtube.com/watch?v=0Gn63LUyX9s"
    const val ORIENTATION_LOST = "https://www.youtube.com/watch?v=75mKWB4W0vA"
    const val ORIENTATION_TOP3 = "https://www.youtube.com/watch?v=LmLyWu4LHsE"
    const val ORIENTATION_MAP_COMPASS = "https://www.youtube.com/watch?v=hQ5_KMuxwJM"

    // Notfall & Sicherheit
    const val EMERGENCY_CALL = "https://www.youtube.com/watch?v=b_Xy9KQR6xA"
    const val EMERGENCY_SIGNALS = "https://www.youtube.com/watch?v=VZ9Bya47QJ0"
    const val EMERGENCY_HYPOTHERMIA = "https://www.youtube.com/watch?v=K18wD8URxfE"
    const val EMERGENCY_BLEEDING = "https://www.youtube.com/watch?v=WZyZhNXy9ck"

    // Ausrüstung
    const val GEAR_FIRST_AID = "https://www.youtube.com/watch?v=_EdODNcU334"
    const val GEAR_OVERNIGHTER = "https://www.youtube.com/watch?v=J6-9TndO2G8"
    const val GEAR_LAYERING = "https://www.youtube.com/watch?v=2MidYJh5Zx4"
    const val GEAR_LOADOUT = "https://www.youtube.com/watch?v=7moczPgFo90"
    // Feuer, Unterschlupf, Wasser & Nahrung: YouTube searches for the cards' titles
    const val FIRE_HAND_DRILL = "https://www.youtube.com/results?search_query=Reibungsfeuer+Handdrill"
    /**
     * Search words are joined with plus signs, which stand for spaces in a query string, so no
     * query may contain raw spaces.
     */
    const val FIRE_FERRO_ROD = "https://www.youtube.com/results?search_query=Feuerstahl+Ferro+Rod"
    const val FIRE_FLINT_STEEL = "https://www.youtube.com/results?search_query=Feuerstein+und+Stahl"
    const val FIRE_SUN_LENS = "https://www.youtube.com/results?search_query=Feuer+mit+Lupe+Sonne"
    const val SHELTER_TARP_LEAN_TO = "https://www.youtube.com/results?search_query=Tarp+Lean-To+Adirondack"
    /**
     * This query holds a percent-escaped UTF-8 character, so any non-ASCII text added to a query
     * must be percent-encoded the same way.
     */
    const val SHELTER_DEBRIS_HUT = "https://www.youtube.com/results?search_query=Debris+Hut+Laubh%C3%BCtte"
    const val SHELTER_LEAN_TO_NATURE = "https://www.youtube.com/results?search_query=Lean-To+aus+Naturmaterial"
    const val WATER_FIND = "https://www.youtube.com/results?search_query=Wasser+finden+in+der+Natur"
    /**
     * A longer query still has to be one parameter value, with every word joined by a plus sign.
     */
    const val WATER_PURIFY = "https://www.youtube.com/results?search_query=Wasser+aufbereiten+Kochen+Filtern+Desinfektion"
    const val WATER_WILD_PLANTS = "https://www.youtube.com/results?search_query=essbare+Wildpflanzen+erkennen"
    const val WATER_FISH_TRAPS = "https://www.youtube.com/results?search_query=Fische+und+Fallen+Basistechniken"
}
