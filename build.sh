#!/bin/sh
# Runs in generate-sources (exec-maven-plugin), after dependency:copy-dependencies put every AAR in target/aar/.
# 1. the classes of every AAR (classes.jar, libs/*.jar) go into target/classes, so javac, kotlinc and surefire see them;
# 2. aapt compiles app + library resources together into R.java (app, every library package, and the app's
#    other R packages) and target/resources.ap_, with the app's assets (src/main/assets);
# 3. Robolectric's test_config.properties points at the manifest and that resource APK;
# 4. target/kotlin-sources.txt lists the .kt files that the one exclusion list in pom.xml (maven-compiler-plugin
#    <excludes>, which javac applies to the .java files) leaves in the build; kotlinc reads it.
set -eu
T=target; AAR=$T/aar; GEN=$T/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$GEN"; mkdir -p "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
# the app's other R packages, and that of the NetEase IM stand-in (SetActivity reads its R.string.app_name)
RES=""; PKGS="com.qualetro.bleset:com.qualetro.yx:com.netease.nimlib"
for a in "$AAR"/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  # aapt v1 cannot read what aapt2 accepts in library values: <id name=../>, a format on android: attrs,
  # android:lStar (API 31; the framework-res aapt links against is older), dropped here, aliased in R below,
  # and a percentage <dimen>, which aapt v1 takes only as an <item> of format fraction
  [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' -e '/<attr name="android:lStar"\/>/d' \
    -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item format="fraction" name="\1" type="dimen">\2</item>|' {} +
  # resources for API 31 and later name framework values that the API 29 framework-res lacks: dropped;
  # layouts that name an id before the file declares it get it declared there (aapt2 takes either order)
  [ -d "$d/res" ] && find "$d/res" -maxdepth 1 -type d -regex '.*-v3[0-9]+' -exec rm -rf {} +
  [ -d "$d/res" ] && find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  # and <macro> (material): each @macro/name reference is replaced by the macro's value, twice for macros of macros
  if [ -d "$d/res" ] && grep -rqs '<macro ' "$d/res"; then
    grep -rhs '<macro ' "$d/res" | sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s#@macro/\1\\([<"]\\)#\2\\1#g|p' > "$d.macros.sed"
    find "$d/res" -name '*.xml' -exec sed -i -f "$d.macros.sed" -f "$d.macros.sed" -e '/<macro /d' {} +
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' -d "$T/classes" 2>/dev/null
  done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES="$RES -S $d/res"
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $RES -I "$FW" \
  -J "$GEN" --extra-packages "$PKGS" -F "$T/resources.ap_"
# core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar: alias it to the app-namespace lStar
find "$GEN" -name R.java -exec sed -i \
  's|^\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);|&\n\1public static final int ColorStateListItem_android_lStar = \2;|' {} +
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=com.qualetro.home
P
# javac's glob patterns as regular expressions: ** crosses folders, * does not
sed -n '/<excludes>/,/<\/excludes>/s|.*<exclude>\(.*\)</exclude>.*|^\1$|p' pom.xml \
  | sed -e 's|\.|\\.|g' -e 's|\*\*|@|g' -e 's|\*|[^/]*|g' -e 's|@|.*|g' > "$T/excludes.re"
find src/main/java -name '*.kt' | sed 's|^src/main/java/||' | grep -v -E -f "$T/excludes.re" | sort \
  | sed "s|^|$(pwd)/src/main/java/|" > "$T/kotlin-sources.txt" || true
# kotlin-maven-plugin skips its run when its source dirs hold no .kt file: give it one that declares nothing
echo '// the Kotlin sources come from target/kotlin-sources.txt' > "$GEN/KotlinSources.kt"
