#!/usr/bin/env bash
# Usage: android-res.sh <project.basedir> <project.build.directory>
# Unpacks the AAR dependencies, runs Debian's aapt v1 (R for the app and each library with res/, resources.ap_),
# puts the AARs' classes on the class path, and builds the JNI stand-ins of stubs/native with gcc.
set -euo pipefail
base=$1
out=$2
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for t in aapt unzip gcc; do
  command -v $t >/dev/null || { echo "android-res: $t not found (bash tools/install-deps.sh)" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "android-res: $framework not found (bash tools/install-deps.sh)" >&2; exit 1; }

unpack() {  # $1 = file with ':'-separated .aar paths, $2 = folder to unpack into (one sub-folder per AAR, in order)
  rm -rf "$2"; mkdir -p "$2"
  [ -s "$1" ] || return 0
  local i=0 f
  IFS=: read -r -a files < "$1" || true  # the file has no final newline: read returns 1
  for f in "${files[@]}"; do
    [ -n "$f" ] || continue
    i=$((i + 1))
    local d; d="$2/$(printf %03d $i)-$(basename "$f" .aar)"
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
  done
}
extract_classes() {  # $1 = unpacked AARs, $2 = class output folder
  mkdir -p "$2"
  local d j
  for d in "$1"/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2" -x 'META-INF/*'; fi
    done
  done
}

unpack "$out/aar.classpath" "$out/aar-unpacked"
unpack "$out/test-aar.classpath" "$out/test-aar-unpacked"

# aapt v1 rejects some of what aapt2 accepts in the libraries' res/; fix those up:
#  <id name="x"/>                          -> <item type="id" name="x"/>
#  <attr format="..." name="android:x"/>   -> <attr name="android:x"/>    (re-declares a framework attr)
#  res/*-v31 and newer                     -> dropped: they name API-31+ framework resources
#  "@id/x" used before "@+id/x" in a file  -> "@+id/x"
sargs=()
pkgs=()
for d in "$out"/aar-unpacked/*/; do
  [ -d "${d}res" ] || continue
  find "${d}res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  for v in "${d}"res/*-v3[1-9] "${d}"res/*-v3[1-9]-* "${d}"res/*-v[4-9][0-9]; do
    if [ -d "$v" ]; then rm -rf "$v"; fi
  done
  find "${d}res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  sargs+=(-S "${d}res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)")
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
gen="$out/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${sargs[@]}" "${assets[@]}" \
  -I "$framework" \
  -J "$gen" --extra-packages "$extra" \
  -F "$out/resources.ap_"

extract_classes "$out/aar-unpacked" "$out/classes"
extract_classes "$out/test-aar-unpacked" "$out/test-classes"

# JNI stand-ins: stubs/native/<name>.c -> $out/native/lib<name>.so
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$out/native"
for c in "$base"/stubs/native/*.c; do
  [ -f "$c" ] || continue
  gcc -shared -fPIC -O1 -I"$jdk/include" -I"$jdk/include/linux" -o "$out/native/lib$(basename "$c" .c).so" "$c"
done
echo "android-res: $((${#sargs[@]} / 2)) library res dirs linked; R written for $extra"
