# Build step run by Maven: puts the classes of each AAR in target/aar on the class path (target/classes),
# then links the app's resources with the AARs' into target/app.apk with Debian's aapt and compiles their R classes.
set -e
cd target
mkdir -p classes r
res= pkgs=
for a in aar/*.aar; do
  d=${a%.aar}
  mkdir -p $d
  (cd $d && jar xf ../../$a)
  if [ -f $d/classes.jar ]; then (cd classes && jar xf ../$d/classes.jar); fi
  if [ -f $d/res/values/values.xml ]; then sed -i 's/<id name=/<item type="id" name=/' $d/res/values/values.xml; fi
  if [ -d $d/res ]; then res="$res -S $d/res"; fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -F app.apk -J r \
  --custom-package androidx.appcompat --extra-packages ${pkgs#:}
javac -nowarn -d classes $(find r -name R.java)
