#!/usr/bin/env python3
"""Android build step for Maven (run in generate-sources by exec-maven-plugin).

Usage: android_build.py <project dir> <framework-res.apk> <app package>

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes (classes.jar and libs/*.jar)
   go into target/classes, its res/ is rewritten where Debian's aapt 10 cannot read it.
2. Runs aapt over the app's res, manifest and assets together with the libraries' res: R classes go to
   target/generated-sources/r, the resource APK to target/resources.ap_.
3. Writes the test config that Robolectric reads (manifest, resource APK, package).
"""
import glob, os, re, subprocess, sys, zipfile

base, framework, package = sys.argv[1:4]
target = os.path.join(base, "target")
classes = os.path.join(target, "classes")
unpacked = os.path.join(target, "aar")
r_dir = os.path.join(target, "generated-sources", "r")
apk = os.path.join(target, "resources.ap_")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
app_res = os.path.join(base, "src", "main", "res")
assets = os.path.join(base, "src", "main", "assets")
# Packages whose R the project's code names without a library of its own here.
EXTRA_PACKAGES = ["com.applovin.mediation.adapters.google"]

ID_REF = re.compile(r'@\+?id/([A-Za-z0-9_.]+)')
ID_DECL = re.compile(r'<item\s+type="id"\s+name="([^"]+)"|<item\s+name="([^"]+)"\s+type="id"')


def extract_jar(data_zip, name):
    with zipfile.ZipFile(data_zip.open(name)) as jar:
        for entry in jar.namelist():
            if entry.endswith(".class") and not entry.endswith("module-info.class"):
                jar.extract(entry, classes)


def fix_res(res):
    """Rewrites what aapt 10 rejects and declares every id the library's files refer to."""
    values = os.path.join(res, "values")
    os.makedirs(values, exist_ok=True)
    declared, used = set(), set()
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        used.update(ID_REF.findall(text))
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            new = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<attr\s[^>]*name="android:[^>]*>',
                         lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), new)
            if new != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(new)
            declared.update(a or b for a, b in ID_DECL.findall(new))
    missing = sorted(used - declared)
    if missing:
        with open(os.path.join(values, "aapt_ids.xml"), "w", encoding="utf-8") as f:
            f.write("<resources>\n" + "".join('<item type="id" name="%s"/>\n' % i for i in missing) + "</resources>\n")


def unpack(aar):
    dest = os.path.join(unpacked, os.path.basename(aar)[:-4])
    stamp = os.path.join(dest, ".unpacked")
    if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar)):
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
            for name in z.namelist():
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    extract_jar(z, name)
        if os.path.isdir(os.path.join(dest, "res")):
            fix_res(os.path.join(dest, "res"))
        open(stamp, "w").close()
    res = os.path.join(dest, "res")
    r_txt = os.path.join(dest, "R.txt")
    if not (os.path.isdir(res) and os.path.exists(r_txt) and os.path.getsize(r_txt) > 0):
        return None, None
    with open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8") as f:
        lib_package = re.search(r'package="([^"]+)"', f.read()).group(1)
    return res, lib_package


def newest(paths):
    """The latest change time of the given files and of everything below the given folders."""
    times = [os.path.getmtime(top) for top in paths if os.path.exists(top)]
    for top in paths:
        for folder, _, names in os.walk(top):
            times += [os.path.getmtime(os.path.join(folder, name)) for name in names]
    return max(times, default=0)


os.makedirs(classes, exist_ok=True)
lib_res, packages = [], []
for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
    res, lib_package = unpack(aar)
    if res:
        lib_res.append(res)
        packages.append(lib_package)

inputs = [manifest, app_res, assets, os.path.join(target, "aars")]
if not (os.path.exists(apk) and os.path.isdir(r_dir) and os.path.getmtime(apk) >= newest(inputs)):
    os.makedirs(r_dir, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-S", app_res]
    for res in lib_res:
        cmd += ["-S", res]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", framework, "-J", r_dir, "-F", apk,
            "--extra-packages", ":".join(sorted(set(packages + EXTRA_PACKAGES)))]
    subprocess.run(cmd, check=True)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
            % (manifest, apk, package))
