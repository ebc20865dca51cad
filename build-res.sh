# Run by Maven (generate-sources): unpacks the AARs that target/aars holds, puts their classes in
# target/classes, links the app's resources with theirs through Debian's aapt, compiles R and
# tells Robolectric where the linked resources are.
set -e
t=target
rm -rf $t/aar $t/r
mkdir -p $t/aar $t/r $t/classes/com/android/tools
res=() pkgs=()
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $t/classes
  if [ -d "$d/res" ]; then
    # aapt rejects <id name="x"/>: write it as <item type="id" name="x"/>.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/r -F $t/resources.apk
javac -nowarn -d $t/classes $(find $t/r -name R.java)
cat > $t/classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=np.com.sanjeevneupane.nepalparichaya
EOF
