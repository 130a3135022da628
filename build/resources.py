#!/usr/bin/env python3
"""Android resource step of the Maven build (no Gradle, no Android SDK here).

Unpacks the AARs that Maven copied to target/aar: their classes go into target/classes, their res
is patched so Debian's aapt 1 (linking against framework-res.apk, API 29) accepts it. The app's res
gets values/public.xml made from the committed R.java, so its numeric ids stay. aapt then links
everything into target/app.ap_ and writes one full R into a neutral package; every library gets its
R as empty subclasses of it. Last, Robolectric's test_config.properties is written.
"""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
AAR = os.path.join(T, "aar")
LIBS = os.path.join(T, "aar-unpacked")
CLASSES = os.path.join(T, "classes")
GEN = os.path.join(T, "generated-sources", "r")
APP_RES = os.path.join(T, "res-app")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
NEUTRAL = "android_res_all"
APP_ID = "fenrato.gpslocation"
NEWER_ATTRIBUTES = ["enableOnBackInvokedCallback"]


def rm(path):
    shutil.rmtree(path, ignore_errors=True)


def unpack():
    """Each AAR: classes into target/classes, res and manifest kept for aapt."""
    libs = []
    for aar in sorted(glob.glob(os.path.join(AAR, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(LIBS, name)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as j:
                    for member in j.namelist():
                        if not re.match(r"META-INF/(MANIFEST\.MF|[^/]+\.(SF|RSA|DSA))$", member):
                            j.extract(member, CLASSES)
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        libs.append((name, package, out, manifest))
    return libs


def patch_res(res):
    """The fixes aapt 1 needs on library resources (see shared BUILD notes)."""
    for d in glob.glob(os.path.join(res, "*")):
        m = re.search(r"-v(\d+)", os.path.basename(d))
        if m and int(m.group(1)) >= 30:
            rm(d)
    macros = {}
    values = glob.glob(os.path.join(res, "values*", "*.xml"))
    for f in values:
        for name, body in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[name] = body.strip()
    ids = set()
    for f in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(f, encoding="utf-8").read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", new)
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), "@null"), new)
        new = re.sub(r'<attr((?:\s+\w+="[^"]*")*?)\s+format="[^"]*"((?:\s+\w+="[^"]*")*\s*/?>)',
                     lambda m: m.group(0) if 'name="android:' not in m.group(0) else "<attr" + m.group(1) + m.group(2), new)
        new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                     r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        new = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', new)
        new = re.sub(r'\s+android:lStar="[^"]*"', "", new)
        new = re.sub(r'<item name="android:lStar">[^<]*</item>', "", new)
        if "/layout" in f or "/menu" in f or "/xml" in f:
            ids.update(re.findall(r"@\+id/([A-Za-z0-9_]+)", new))
        if new != text:
            open(f, "w", encoding="utf-8").write(new)
    if ids:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "zz_forward_ids.xml"), "w", encoding="utf-8") as out:
            out.write("<resources>\n" + "".join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")


def committed_ids():
    text = open(os.path.join(ROOT, "src/main/java/fenrato/gpslocation/R.java"), encoding="utf-8").read()
    pins = []
    for block in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", text, re.S):
        for name, value in re.findall(r"public static int (\w+) = (\d+);", block.group(2)):
            pins.append((block.group(1), name, int(value)))
    return pins


def app_res():
    """The app's res with public.xml pinning each committed id whose resource exists."""
    rm(APP_RES)
    shutil.copytree(os.path.join(ROOT, "src/main/res"), APP_RES)
    defined = set()
    for f in glob.glob(os.path.join(APP_RES, "*", "*")):
        folder = os.path.basename(os.path.dirname(f)).split("-")[0]
        if folder == "values":
            text = open(f, encoding="utf-8").read()
            for kind, name in re.findall(r'<(string|color|dimen|style|array|string-array|integer-array|item type="id"|bool|integer)[^>]*?name="([^"]+)"', text):
                kind = {"string-array": "array", "integer-array": "array", 'item type="id"': "id"}.get(kind, kind)
                defined.add((kind, name.replace(".", "_")))
        else:
            defined.add((folder, os.path.splitext(os.path.splitext(os.path.basename(f))[0])[0]))
            if folder in ("layout", "menu", "xml"):
                for i in re.findall(r"@\+id/([A-Za-z0-9_]+)", open(f, encoding="utf-8").read()):
                    defined.add(("id", i))
    styles = {}
    for f in glob.glob(os.path.join(APP_RES, "values*", "*.xml")):
        for name in re.findall(r'<style name="([^"]+)"', open(f, encoding="utf-8").read()):
            styles[name.replace(".", "_")] = name
    lines = []
    for kind, name, value in committed_ids():
        if (kind, name) in defined:
            real = styles.get(name, name) if kind == "style" else name
            lines.append(f'<public type="{kind}" name="{real}" id="0x{value:08x}"/>')
            if kind == "id":
                lines.append(f'<item type="id" name="{name}"/>')
    with open(os.path.join(APP_RES, "values", "public.xml"), "w", encoding="utf-8") as out:
        out.write("<resources>\n" + "\n".join(lines) + "\n</resources>\n")


def merged_manifest(libs):
    """aapt merges no manifests: the libraries' permissions and components are merged in."""
    ns = "http://schemas.android.com/apk/res/android"
    ET.register_namespace("android", ns)
    key = "{%s}name" % ns
    app = ET.parse(os.path.join(ROOT, "src/main/AndroidManifest.xml")).getroot()
    application = app.find("application")
    names = {e.get(key) for e in app.findall("uses-permission")}
    components = {(e.tag, e.get(key)): e for e in application}
    for _, _, _, manifest in libs:
        lib = ET.fromstring(manifest.replace("${applicationId}", APP_ID))
        for element in lib.iter():
            for attr in [a for a in element.attrib if a.startswith("{http://schemas.android.com/tools}")]:
                del element.attrib[attr]
        for perm in lib.findall("uses-permission"):
            if perm.get(key) not in names:
                names.add(perm.get(key))
                app.insert(list(app).index(application), perm)
        for part in lib.findall("application/*"):
            known = components.get((part.tag, part.get(key)))
            if known is None:
                components[(part.tag, part.get(key))] = part
                application.append(part)
            else:
                present = {c.get(key) for c in known}
                known.extend(c for c in part if c.get(key) not in present)
    path = os.path.join(T, "AndroidManifest.xml")
    ET.ElementTree(app).write(path, encoding="utf-8", xml_declaration=True)
    # aapt 1 links against API 29, which lacks the attributes of later APIs: they are kept out of
    # its input and stay in the manifest that Robolectric reads.
    for name in NEWER_ATTRIBUTES:
        application.attrib.pop("{%s}%s" % (ns, name), None)
    os.makedirs(os.path.join(T, "aapt"), exist_ok=True)
    ET.ElementTree(app).write(os.path.join(T, "aapt", "AndroidManifest.xml"), encoding="utf-8", xml_declaration=True)
    return path


def library_r(libs):
    """One full R in a neutral package (inner classes open), each library's R extends it."""
    full = os.path.join(GEN, NEUTRAL, "R.java")
    text = open(full, encoding="utf-8").read()
    text = text.replace("public static final class", "public static class").replace("public final class R", "public class R")
    open(full, "w", encoding="utf-8").write(text)
    kinds = re.findall(r"public static class (\w+) \{", text)
    for package in sorted({p for _, p, _, _ in libs} - {APP_ID}):
        folder = os.path.join(GEN, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        inner = "".join(f"    public static class {k} extends {NEUTRAL}.R.{k} {{}}\n" for k in kinds)
        with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as out:
            out.write(f"package {package};\n\npublic class R extends {NEUTRAL}.R {{\n{inner}}}\n")


def main():
    rm(LIBS); rm(GEN)
    os.makedirs(CLASSES, exist_ok=True); os.makedirs(GEN, exist_ok=True)
    libs = unpack()
    res_dirs = []
    for name, package, out, _ in libs:
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            patch_res(res)
            res_dirs.append(res)
    app_res()
    assets = os.path.join(T, "assets")
    rm(assets)
    shutil.copytree(os.path.join(ROOT, "src/main/assets"), assets)
    for _, _, out, _ in libs:
        if os.path.isdir(os.path.join(out, "assets")):
            shutil.copytree(os.path.join(out, "assets"), assets, dirs_exist_ok=True)
    manifest = merged_manifest(libs)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--non-constant-id", "-M", os.path.join(T, "aapt", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-S", APP_RES]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["-A", assets, "-F", os.path.join(T, "app.ap_"), "-m",
            "-J", GEN, "--custom-package", NEUTRAL]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit(result.returncode)
    library_r(libs)
    config = os.path.join(CLASSES, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as out:
        out.write(f"android_merged_manifest={manifest}\n"
                  f"android_resource_apk={os.path.join(T, 'app.ap_')}\n"
                  f"android_merged_assets={assets}\n"
                  f"android_custom_package={APP_ID}\n")


if __name__ == "__main__":
    main()
