#!/usr/bin/env bash
# Android resource step of the Maven build (maven-antrun-plugin, phase generate-sources):
#  1. unpacks every AAR copied by maven-dependency-plugin (target/aar-files: main graph,
#     target/aar-files-test: main + test) into target/aars/<file>/, and their classes.jar + libs/*.jar
#     into target/classes (test-only AARs: target/test-classes), both on Maven's class paths;
#     patches aapt2-era syntax in the AAR resources that aapt v1 rejects;
#  2. runs Debian's aapt (v1, Android 10) over the app's res + every AAR's res (overlays): the
#     packaged resources target/resources.ap_ and the symbol table target/R.txt; then RGen.java writes
#     R.java for the app package, EXTRA_PACKAGES_APP and every library package (the symbols listed in
#     that AAR's R.txt) into target/generated-sources/r;
#  3. writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
# args: <basedir> <targetdir> <framework-res.apk> [<java.home>]
# needs: apt-get install aapt android-framework-res unzip   (and a JDK 11+ for RGen.java)
set -euo pipefail
BASE=$1; TARGET=$2; FRAMEWORK=$3; JAVA=${4:+$4/bin/}java
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_
EXTRA_PACKAGES_APP="app.global.glbltrack"   # extra R classes that app code uses

for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# aapt v1 resolves @id/x only if x was already created (by @+id/x earlier in the same file or in
# values): forward references fail ("No resource found that matches the given name (at
# 'checkedButton' with value '@id/...')"). Declare every @+id of a res dir in its values.
gen_ids() {  # <res dir>
  local r=$1 declared used new n
  declared=$(grep -rhoE '<item[^>]*type="id"[^>]*>' "$r"/values* 2>/dev/null | sed -nE 's/.*name="([^"]+)".*/\1/p' | sort -u || true)
  used=$(grep -rhoE --include='*.xml' '@\+id/[A-Za-z0-9_.]+' "$r" | sed 's#@+id/##' | sort -u || true)
  new=$(comm -23 <(echo "$used") <(echo "$declared") | grep -v '^$' || true)
  [ -n "$new" ] || return 0
  mkdir -p "$r/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    for n in $new; do echo "    <item type=\"id\" name=\"$n\"/>"; done
    echo '</resources>'; } > "$r/values/zz_generated_ids.xml"
}

# ---- 1. unpack AARs -------------------------------------------------------
unpack() {  # <dir of .aar files> <classes dest> [<dir of .aar files to skip>]
  local src=$1 dest=$2 skip=${3:-} f d j
  [ -d "$src" ] || return 0
  mkdir -p "$dest"
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    if [ -n "$skip" ] && [ -e "$skip/$(basename "$f")" ]; then continue; fi
    d=$TARGET/aars/$(basename "$f" .aar)
    rm -rf "$d"; mkdir -p "$d"
    unzip -qq -o "$f" -d "$d" || { echo "cannot unzip $f" >&2; exit 1; }
    # aapt2-era syntax that aapt v1 rejects, fixed in the unpacked copy:
    #  <id name="x"/>                              -> <item type="id" name="x"/>   ("Found tag id where item is expected")
    #  <attr format="float" name="android:alpha"/> -> <attr name="android:alpha"/> ("Attribute android:alpha has already been defined")
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
      gen_ids "$d/res"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      # all jars share one folder: a second META-INF/x.kotlin_module would hide the first one's
      # top-level functions from kotlinc
      for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
        [ -n "${SEEN_KM[$m]:-}" ] && echo "WARNING: $m of $j overwrites the one of ${SEEN_KM[$m]}" >&2
        SEEN_KM[$m]=$j
      done
      unzip -qq -o "$j" -d "$dest"
    done
  done
  rm -f "$dest/META-INF/MANIFEST.MF" "$dest/module-info.class"
  rm -rf "$dest/META-INF/versions"
  return 0
}
declare -A SEEN_KM=()
rm -rf "$TARGET/aars"
unpack "$TARGET/aar-files" "$TARGET/classes"
unpack "$TARGET/aar-files-test" "$TARGET/test-classes" "$TARGET/aar-files"

# ---- 2. aapt ----------------------------------------------------------------
# aapt v1 (Android 10) knows no res/navigation type ("invalid resource directory name"):
# stage the app's res, moving navigation*/ to xml*/ and rewriting @navigation/ to @xml/;
# RGen (below) adds R.navigation.<name> = R.xml.<name> for the moved files.
STAGE=$TARGET/res-app
rm -rf "$STAGE"; cp -r "$BASE/src/main/res" "$STAGE"
NAV_NAMES=()
for nd in "$STAGE"/navigation "$STAGE"/navigation-*; do
  [ -d "$nd" ] || continue
  xd=$STAGE/xml${nd#"$STAGE"/navigation}
  mkdir -p "$xd"
  for f in "$nd"/*.xml; do
    [ -e "$xd/$(basename "$f")" ] && { echo "res clash: $f vs $xd" >&2; exit 1; }
    mv "$f" "$xd/"; NAV_NAMES+=("$(basename "$f" .xml)")
  done
  rmdir "$nd"
done
{ grep -rl --include='*.xml' '@navigation/' "$STAGE" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
# aapt v1 checks <public type="id"> before it has read the layouts' @+id: "Public symbol id/x declared
# here is not defined". Declare every public id as a values resource too.
if ls "$STAGE"/values/public*.xml >/dev/null 2>&1; then
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    grep -ho '<public[^>]*type="id"[^>]*>' "$STAGE"/values/public*.xml | sed -n 's/.*name="\([^"]*\)".*/    <item type="id" name="\1"\/>/p'
    echo '</resources>'; } > "$STAGE/values/zz_public_ids.xml"
fi
gen_ids "$STAGE"

APP_PKG=$(tr '\n' ' ' < "$BASE/src/main/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
RES_ARGS=(-S "$STAGE")
PKGS=(); PKG_RTXT=()
# -S order is overlay priority (the first -S wins; aapt reads them last to first, which is also the
# order in which it numbers attrs): the app first, then the AARs alphabetically or, for names listed
# in the optional build-tools/aar-order.txt (one "group.artifact" prefix a line), in that order first.
# (In this graph no two AARs define one resource differently, so the order changes nothing.)
ORDER=$BASE/build-tools/aar-order.txt
dirs=$(ls -d "$TARGET"/aars/*/ | sed 's:/$::')
if [ -f "$ORDER" ]; then
  dirs=$( (grep -v '^#' "$ORDER" | while read -r p; do [ -n "$p" ] && echo "$dirs" | grep "/$p-[0-9][^/]*$" || true; done; echo "$dirs") | awk '!seen[$0]++')
fi
for d in $dirs; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then
    PKGS+=("$pkg")
    if [ -f "$d/R.txt" ]; then PKG_RTXT+=("$d/R.txt"); else : > "$d/R.txt"; PKG_RTXT+=("$d/R.txt"); fi
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
done

rm -rf "$GEN" "$TARGET/aapt-r"; mkdir -p "$GEN" "$TARGET/aapt-r"
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J "$TARGET/aapt-r" \
  --output-text-symbols "$TARGET" \
  -F "$APK"

# R.java for the app package and EXTRA_PACKAGES_APP (every symbol) and for every library package
# (the symbols of its AAR's R.txt), all with the final values from target/R.txt.
SPECS=("$APP_PKG=ALL")
for p in $EXTRA_PACKAGES_APP; do SPECS+=("$p=ALL"); done
for i in "${!PKGS[@]}"; do SPECS+=("${PKGS[$i]}=${PKG_RTXT[$i]}"); done
NAV=$(printf '%s\n' "${NAV_NAMES[@]}" | sort -u | paste -sd, -)
"$JAVA" -Dnav="$NAV" "$BASE/build-tools/RGen.java" "$TARGET/R.txt" "$GEN" "${SPECS[@]}"

# ---- 3. Robolectric binary-resources config ----------------------------------
# Robolectric 4.18.1 (RobolectricTestRunner / DefaultManifestFactory) reads the class-path resource
# /com/android/tools/test_config.properties, keys android_merged_manifest, android_resource_apk,
# android_custom_package (assets travel inside the .ap_ via aapt -A).
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS
echo "aapt.sh: $(( ${#RES_ARGS[@]} / 2 )) res dirs, $APK $(stat -c %s "$APK") bytes"
