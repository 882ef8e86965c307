#!/usr/bin/env bash
# The Android part of the Maven build, run by exec-maven-plugin in generate-sources:
#  1. unpacks each AAR's classes into target/classes (test-only AARs into target/test-classes);
#  2. copies src/main/java, less the files that tools/build-excluded.txt names, to the source folder
#     that Kotlin and javac compile (target/generated-sources/app);
#  3. links src/main/res with every AAR's res through Debian's aapt into target/resources.apk (with
#     the assets of the app, of the AARs, of stubs/ and pako) and writes R for the app package and
#     each library package (target/generated-sources/r);
#  4. tells Robolectric where the manifest and the resources are (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || {
  echo "aapt and $framework are needed: apt-get install aapt android-framework-res" >&2; exit 1; }

# 1. AARs
mkdir -p "$t/classes" "$t/test-classes" "$t/aar-unpacked"
packages=()
res_dirs=()
asset_dirs=()
for aar in "$t"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-unpacked/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt v1 does not read some aapt2 syntax: rewrite it in the unpacked copy.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
      find "$dir/res" \( -path '*/layout*' -o -path '*/menu*' -o -path '*/xml*' \) -name '*.xml' \
        -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -f "$t/aar/main/$name.aar" ]; then dest=$t/classes; else dest=$t/test-classes; fi
  if [ ! -f "$dest/.aar-$name" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
    done
    touch "$dest/.aar-$name"
  fi
  [ -f "$t/aar/main/$name.aar" ] && [ -d "$dir/assets" ] && asset_dirs+=("$dir/assets")
  if [ -f "$t/aar/main/$name.aar" ] && [ -d "$dir/res" ]; then
    res_dirs+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
  fi
done

# 2. The sources that compile
src=$t/generated-sources/app
rm -rf "$src"; mkdir -p "$src"
(cd src/main/java && find . -type f | sed 's#^\./##' | sort) \
  | { grep -vxF -f <(sed -e 's/[[:space:]]*#.*//' -e '/^$/d' tools/build-excluded.txt) || true; } \
  | tar -C src/main/java -cf - -T - | tar -C "$src" -xf -

# 3. Resources and R
gen=$t/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.torlera.pro.whats.web.app' | paste -sd: -)
# The assets of the app and of every AAR (e.g. libphonenumber's metadata) go into the one apk.
rm -rf "$t/assets"; mkdir -p "$t/assets"
[ -d src/main/assets ] && asset_dirs+=(src/main/assets)
asset_dirs+=(stubs/assets)
for a in "${asset_dirs[@]}"; do cp -r "$a"/. "$t/assets"; done
# pako's browser build, unpacked from its WebJar by the pom, is the page bundle's lib/pako.js.
mkdir -p "$t/assets/lib" && cp "$t"/pako/META-INF/resources/webjars/pako/*/dist/pako.js "$t/assets/lib/pako.js"
assets=(-A "$t/assets")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  "${assets[@]}" -I "$framework" -J "$gen" --extra-packages "$extra" -F "$t/resources.apk"

# 4. Robolectric's view of the app
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$t/assets
android_resource_apk=$t/resources.apk
android_custom_package=com.torlera.pro.whats.web.app
EOF
