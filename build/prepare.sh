#!/usr/bin/env bash
# Puts each aar's classes.jar (and libs/*.jar) into target/classes (test aars into
# target/test-classes), then runs Debian's aapt over the app's and the aars' resources to make
# R for both packages the code reads and the resource apk that Robolectric loads.
set -eu
mkdir -p "$1" "$2"
target=$(cd "$1" && pwd); gen=$(cd "$2" && pwd)
base=$(cd "$3" && pwd)
ex="$target/aar-exploded"
mkdir -p "$ex" "$target/classes" "$target/test-classes"
res_args=(); pkgs=()
explode() {  # $1 aar folder, $2 classes folder
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$1" = "$target/test-aars" ] && [ -e "$target/aars/$(basename "$aar")" ] && continue
    d="$ex/$(basename "$aar" .aar)"
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$aar")
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && unzip -qo "$j")
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      res_args+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
}
explode "$target/aars" "$target/classes"
explode "$target/test-aars" "$target/test-classes"
extra=$(IFS=:; echo "${pkgs[*]:+${pkgs[*]}:}com.lima.itelematics")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.ap_"
