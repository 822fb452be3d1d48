#!/usr/bin/env python3
"""Build step run by Maven (generate-sources) in place of the Android Gradle plugin.

1. Unpacks each AAR that Maven copied to target/aars: its classes.jar and libs/*.jar go into target/classes
   (the test AARs of Robolectric into target/test-aar-classes), its res/ is rewritten for Debian's aapt (v1).
2. Links src/main/res with the AARs' resources against Debian's framework-res.apk: R.java for the app and for
   each library package whose classes read their R, and target/resources.ap_ for Robolectric.
3. Writes com/android/tools/test_config.properties, which tells Robolectric where the resources are.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.obreno.thacustomer"
# packages whose R.java the first commit holds, with fixed ids: not generated again
OWN_R = {"androidx.cardview", "com.lanlavo.sdk", "com.qw.photo", "com.ixdevia.preloading.library"}


# Libraries built on the old support library (SmartRefreshLayout) name its classes; the app runs on AndroidX,
# so their class files are rewritten to the AndroidX names, as the Android build's Jetifier does.
SUPPORT = {
    "android/support/annotation/": "androidx/annotation/",
    "android/support/v4/view/NestedScrollingChildHelper": "androidx/core/view/NestedScrollingChildHelper",
    "android/support/v4/view/NestedScrollingChild": "androidx/core/view/NestedScrollingChild",
    "android/support/v4/view/NestedScrollingParentHelper": "androidx/core/view/NestedScrollingParentHelper",
    "android/support/v4/view/NestedScrollingParent": "androidx/core/view/NestedScrollingParent",
    "android/support/v4/view/ScrollingView": "androidx/core/view/ScrollingView",
    "android/support/v4/view/ViewCompat": "androidx/core/view/ViewCompat",
    "android/support/v4/view/ViewPager": "androidx/viewpager/widget/ViewPager",
    "android/support/v4/content/ContextCompat": "androidx/core/content/ContextCompat",
    "android/support/v4/app/ActivityCompat": "androidx/core/app/ActivityCompat",
    "android/support/v4/app/ActivityOptionsCompat": "androidx/core/app/ActivityOptionsCompat",
    "android/support/v4/app/": "androidx/fragment/app/",
    "android/support/v4/widget/NestedScrollView": "androidx/core/widget/NestedScrollView",
    "android/support/v7/widget/RecyclerView": "androidx/recyclerview/widget/RecyclerView",
    "android/support/design/widget/AppBarLayout": "com/google/android/material/appbar/AppBarLayout",
    "android/support/design/widget/CoordinatorLayout": "androidx/coordinatorlayout/widget/CoordinatorLayout",
}
SUPPORT_RE = re.compile("|".join(re.escape(k) for k in sorted(SUPPORT, key=len, reverse=True)).encode())


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool (its Utf8 entries)."""
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], "big")
    pos, i = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = SUPPORT_RE.sub(lambda m: SUPPORT[m.group(0).decode()].encode(), data[pos + 3:pos + 3 + n])
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            pos += 3 + n
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                jar = os.path.join(target, "tmp.jar")
                with open(jar, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if entry.endswith("/") or entry.endswith("module-info.class"):
                            continue
                        out = os.path.join(dest, entry)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        data = j.read(entry)
                        if entry.endswith(".class") and b"android/support/" in data:
                            data = jetify(data)
                        with open(out, "wb") as f:
                            f.write(data)
                os.remove(jar)


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    # attributes newer than the framework aapt links against (API 29)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)

    def styleable(m):
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr (?:format="[^"]*" )?name="(android:[^"]+)"', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
                line = re.sub(r'\s+format="[^"]*"', "", line)
            out.append(line)
        return "\n".join(out)

    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def copy_res(src, dest):
    # <macro name="m">value</macro> (aapt2 only): its value is put where it is used
    macros = {}
    for path in glob.glob(os.path.join(src, "values*", "*.xml")):
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()))
    for folder in sorted(os.listdir(src)):
        v = re.search(r"-v(\d+)$", folder)
        if v and int(v.group(1)) > 29:
            continue
        for path in glob.glob(os.path.join(src, folder, "*")):
            out = os.path.join(dest, folder, os.path.basename(path))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if path.endswith(".xml"):
                text = open(path, encoding="utf-8").read()
                for name, value in macros.items():
                    text = text.replace('"@macro/%s"' % name, '"%s"' % value).replace(">@macro/%s<" % name, ">%s<" % value)
                if folder.startswith("values"):
                    text = rewrite_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                    text = re.sub(r'\s*android:lStar="[^"]*"', "", text)
                open(out, "w", encoding="utf-8").write(text)
            else:
                shutil.copyfile(path, out)


LSTAR = 16844359  # android.R.attr.lStar (API 31), which the API 29 framework aapt links against lacks


def add_lstar(path):
    """Puts android:lStar back into the ColorStateListItem styleable that the rewrite above took it out of:
    AndroidX core reads R.styleable.ColorStateListItem_android_lStar when it inflates a colour state list."""
    text = open(path, encoding="utf-8").read()
    m = re.search(r"(public static final int\[\] ColorStateListItem = \{)([^}]*)\}", text)
    if not m or "ColorStateListItem_android_lStar" in text:
        return
    ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
    at = sum(1 for i in ids if i < LSTAR)
    ids.insert(at, LSTAR)
    text = text[:m.start(2)] + "\n            " + ", ".join("0x%08x" % i for i in ids) + "\n        " + text[m.end(2):]
    text = re.sub(r"public static final int ColorStateListItem_(\w+) = (\d+);",
                  lambda n: "public static final int ColorStateListItem_%s = %d;" % (n.group(1), int(n.group(2)) + (int(n.group(2)) >= at)), text)
    text = text.replace("public static final int[] ColorStateListItem = {",
                        "public static final int ColorStateListItem_android_lStar = %d;\n        public static final int[] ColorStateListItem = {" % at, 1)
    open(path, "w", encoding="utf-8").write(text)


def main():
    stamp = os.path.join(target, "aar-unpacked.stamp")
    aars = sorted(glob.glob(os.path.join(target, "aars", "*.aar")))
    res_dirs, packages = [], []
    names = "\n".join(os.path.basename(a) for a in aars)
    fresh = (not os.path.exists(stamp) or open(stamp).read() != names
             or any(os.path.getmtime(a) > os.path.getmtime(stamp) for a in aars))
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        unpacked = os.path.join(target, "aar-res", name)
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            rtxt = z.read("R.txt").decode("utf-8") if "R.txt" in z.namelist() else ""
            has_res = any(n.startswith("res/") and not n.endswith("/") for n in z.namelist())
            if fresh:
                unpack_classes(aar, os.path.join(target, "classes"))
                if has_res:
                    shutil.rmtree(unpacked, ignore_errors=True)
                    raw = os.path.join(target, "aar-raw", name)
                    shutil.rmtree(raw, ignore_errors=True)
                    z.extractall(raw, [n for n in z.namelist() if n.startswith("res/")])
                    copy_res(os.path.join(raw, "res"), unpacked)
        if has_res:
            res_dirs.append(unpacked)
        if rtxt.strip() and package not in OWN_R and package != APP_PACKAGE and package not in packages:
            packages.append(package)
    if fresh:
        for aar in glob.glob(os.path.join(target, "test-aars", "*.aar")):
            unpack_classes(aar, os.path.join(target, "test-aar-classes"))
        open(stamp, "w").write(names)

    packages.append("com.obreno.baselib")  # the app's base module reads its own R (R.id.container)
    gen = os.path.join(target, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(target, "resources.ap_")
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-S", os.path.join(base, "src", "main", "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", apk]
    if os.path.isdir(os.path.join(base, "src", "main", "assets")):
        cmd += ["-A", os.path.join(base, "src", "main", "assets")]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)

    for r in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        add_lstar(r)

    config = os.path.join(target, "test-aar-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (apk, manifest, APP_PACKAGE))


if __name__ == "__main__":
    main()
