#!/usr/bin/env bash
# Resolves the Android dependencies into ~/.m2 (each AAR's classes.jar installed as its .jar),
# builds the resources apk, the R classes of every library, and Robolectric's test_config.properties.
# usage: tools/prepare.sh   (from anywhere; works on the project this script belongs to)
set -euo pipefail
HERE=$(cd "$(dirname "$0")" && pwd)
MOD=$(cd "$HERE/.." && pwd)
BUILD=$MOD/build
command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] ||
  { apt-get update -qq && apt-get install -y -qq aapt android-framework-res; }
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
python3 "$HERE/resolve.py" "$HERE/roots.txt" "$BUILD"
python3 "$HERE/sanitize_res.py" "$BUILD/aars" "$BUILD/res"
S=(); for d in "$BUILD"/res/*/res; do S+=(-S "$d"); done
PK=$(for d in "$BUILD"/aars/*; do [ -s "$d/R.txt" ] && grep -m1 -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2 || true; done | sort -u | paste -sd:)
OUT=$MOD/android-gen; rm -rf "$OUT"; mkdir -p "$OUT/gen" "$OUT/test-config/com/android/tools"
# The test manifest is the app's, merged with ui-test-manifest's activity (as Gradle would merge it);
# Robolectric reads the one packaged in the resources apk.
sed 's#</application>#    <activity android:name="androidx.activity.ComponentActivity" android:exported="true" />\n    </application>#' \
  "$MOD/src/main/AndroidManifest.xml" > "$OUT/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --non-constant-id -M "$OUT/AndroidManifest.xml" \
  -S "$MOD/src/main/res" "${S[@]}" -I "$FRAMEWORK" -F "$OUT/resources.ap_" -J "$OUT/gen" --extra-packages "$PK"
# The app's own R is the hand-written src/main/java/de/landedor/app/R.java; res/values/public.xml
# pins its ids, and this checks that aapt gave every one of them.
APP_R=$OUT/gen/de/landedor/app/R.java
grep -o 'int [A-Za-z_]* = 0x[0-9a-f]*' "$MOD/src/main/java/de/landedor/app/R.java" | sed 's/ = /=/' | while read -r line; do
  grep -q "$line;" "$APP_R" || { echo "aapt gave another id than R.java: $line" >&2; exit 1; }
done
rm "$APP_R"
if [ -d "$MOD/src/main/assets" ]; then ASSETS=$MOD/src/main/assets; else ASSETS=$OUT/assets; mkdir -p "$ASSETS"; fi
cat > "$OUT/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_assets=$ASSETS
android_custom_package=de.landedor.app
PROPS
echo "prepared $OUT"
