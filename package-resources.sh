# Packages the manifest and resources into target/resources.ap_, each at the id that the R classes give it,
# with the bundled JS assets under React Native's names. $1: the local Maven repository.
set -e
npm ci --legacy-peer-deps
g=target/res
rm -rf $g && mkdir -p $g/values $g/raw $g/drawable
awk 'BEGIN{print "<resources>"} / class /{t=$5} $5 == "="{n=$4; if (t == "style") gsub("_", ".", n)
  printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", t, n, $6} END{print "</resources>"}' \
  $(find src/main/java -name R.java) > $g/values/public.xml
for p in node_modules/@expo/vector-icons/build/vendor/react-native-vector-icons/Fonts/*.ttf \
  node_modules/@react-navigation/elements/src/assets/back-icon{,-mask}.png; do
  [[ $p == *.png ]] && d=drawable || d=raw
  cp $p $g/$d/$(sed 's/\.[^.]*$//; y|/|_|' <<< "${p,,}" | tr -cd a-z0-9_).${p##*.}
done
aapt package -f -M src/main/AndroidManifest.xml -S $g -S src/main/res --auto-add-overlay -F target/resources.ap_ \
  -I $1/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar
unzip -oq $1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar -d target/monitor
