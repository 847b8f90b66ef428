#!/usr/bin/env bash
# Build step run by Maven (generate-sources), see pom.xml:
#  1. unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes.jar (and
#     libs/*.jar) onto the class path (target/classes, or target/test-classes for test AARs),
#     its res/ rewritten so that Debian's aapt reads it;
#  2. compiles src/main/res with the AARs' res/ by aapt against the API 29 framework-res.apk: R.java
#     for the app and every library package, and the resource APK that Robolectric loads
#     (named in com/android/tools/test_config.properties on the test class path);
#  3. copies the sources named in build/sources.list (paths under src/main/java) and the stand-ins
#     of stubs/ (all but stubs/server) into target/build-src, the only source folder compiled.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
T=$root/target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

# 1. AARs
unjar() { # jar, folder: unzip exits 11 when nothing but META-INF is inside; kotlinc needs the
  # *.kotlin_module files to see a library's top-level functions
  unzip -q -o "$1" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]
  unzip -q -o "$1" 'META-INF/*.kotlin_module' -d "$2" || [ $? -eq 11 ]
}
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  out=$T/classes
  case "$name" in androidx.test.*) out=$T/test-classes ;; esac
  [ -f "$dir/classes.jar" ] && unjar "$dir/classes.jar" "$out"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unjar "$jar" "$out"; done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  fi
  touch "$dir/.done"
done

# 2. resources
args=() packages=()
for dir in "$T"/aar/*/; do
  case "$dir" in */androidx.test.*) continue ;; esac
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  args+=(-S "$dir/res")
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
# a stand-in with resources of its own: stubs/<library>/res and its package in stubs/<library>/AndroidManifest.xml
for dir in stubs/*/; do
  [ -d "$dir/res" ] && [ -f "$dir/AndroidManifest.xml" ] || continue
  args+=(-S "$dir/res")
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
tmp=$T/r.$$; rm -rf "$tmp"; mkdir -p "$tmp"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" \
  -J "$tmp" -F "$T/resources.ap_.$$" \
  -S src/main/res "${args[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm -rf "$T/generated-sources/r"; mv "$tmp" "$T/generated-sources/r"; mv "$T/resources.ap_.$$" "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.galredex.pbook
EOF

# 3. sources
src=$T/build-src.$$; rm -rf "$src"; mkdir -p "$src"
(cd src/main/java && grep -v -e '^#' -e '^[[:space:]]*$' "$root/build/sources.list" | xargs -r cp -p --parents -t "$src")
for dir in stubs/*/; do
  [ -d "$dir" ] || continue
  [ "$dir" = stubs/server/ ] && continue
  (cd "$dir" && find . \( -name '*.java' -o -name '*.kt' \) -exec cp -p --parents -t "$src" {} +)
done
rm -rf "$T/build-src"; mv "$src" "$T/build-src"
