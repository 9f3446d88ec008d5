#!/usr/bin/env python3
"""Android resource step for a Maven build without the Android SDK.

1. unzip each AAR in target/aars/main (classes.jar + libs/*.jar -> target/classes)
   and target/aars/test (-> target/test-classes)
2. copy each AAR's res/ to target/aar-res/<aar>/, made digestible for aapt v1 (API 29 framework):
   - drop resource dirs qualified -vNN with NN > 29 (they reference @android:color/system_* etc.)
   - expand AAPT2 <macro> resources (material >= 1.8)
   - android:X attrs unknown to API 29 (e.g. lStar): in values, rename to a local attr android_X
     (keeps R.styleable.Foo_android_X fields that library code reads); in other XML, drop the attribute
   - AAPT2-only syntax: <id name=../>, fraction <dimen>, format= on android: attrs, forward @id/ refs
   - resources that existed only in dropped dirs get neutral placeholders (R fields stay)
3. aapt package: app R.java (+ full copies for argv[4] packages via --extra-packages), R.txt,
   resources.ap_ (-F) with manifest and assets; then one R.java per AAR package holding only the
   symbols of that AAR's R.txt (like AGP), with the final ids from aapt's R.txt
4. write com/android/tools/test_config.properties for Robolectric (binary resources)
"""
import os, re, shutil, subprocess, sys, zipfile

base, target, app_pkg = sys.argv[1], sys.argv[2], sys.argv[3]
# packages of the app's own code that import their own R (e.g. in-source library modules): full copy of app R
extra_full_r = [p for p in (sys.argv[4] if len(sys.argv) > 4 else '').split(':') if p]
FW = os.environ.get('ANDROID_FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
MAX_API = 29
AAPT = os.environ.get('AAPT', 'aapt')

if not shutil.which(AAPT) or not os.path.isfile(FW):
    sys.exit('[android_res] needs Debian packages aapt and android-framework-res: '
             'apt-get update && apt-get install -y aapt android-framework-res')

aars_dir = os.path.join(target, 'aars')
x_dir = os.path.join(target, 'aars-x')
res_out = os.path.join(target, 'aar-res')
gen_r = os.path.join(target, 'generated-sources', 'r')
gen_test_res = os.path.join(target, 'generated-test-resources', 'robolectric')
for d in (x_dir, res_out, gen_r):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)

def unzip_jar(data_or_path, dest):
    with zipfile.ZipFile(data_or_path) as z:
        for n in z.namelist():
            if n.endswith('/') or n == 'META-INF/MANIFEST.MF' or re.match(r'META-INF/.*\.(SF|RSA|DSA|EC)$', n):
                continue
            z.extract(n, dest)

# ---- 1. unzip AARs -------------------------------------------------------
aars = []  # (name, extracted dir)
for scope, classes in (('main', 'classes'), ('test', 'test-classes')):
    sdir = os.path.join(aars_dir, scope)
    if not os.path.isdir(sdir):
        continue
    for f in sorted(os.listdir(sdir)):
        if not f.endswith('.aar'):
            continue
        name = f[:-4]
        xd = os.path.join(x_dir, scope, name)
        with zipfile.ZipFile(os.path.join(sdir, f)) as z:
            z.extractall(xd)
        dest = os.path.join(target, classes)
        if os.path.exists(os.path.join(xd, 'classes.jar')):
            unzip_jar(os.path.join(xd, 'classes.jar'), dest)
        libs = os.path.join(xd, 'libs')
        if os.path.isdir(libs):
            for j in sorted(os.listdir(libs)):
                if j.endswith('.jar'):
                    unzip_jar(os.path.join(libs, j), dest)
        if scope == 'main':
            aars.append((name, xd))

# ---- 2. prepare AAR resources -------------------------------------------
dump = subprocess.run([AAPT, 'dump', 'resources', FW], capture_output=True, text=True).stdout
fw_attrs = set(re.findall(r'spec resource 0x01[0-9a-f]+ android:attr/([A-Za-z0-9_]+):', dump))

def api_of(dirname):
    m = re.search(r'-v(\d+)$', dirname)
    return int(m.group(1)) if m else 0

res_dirs, packages, dropped_dirs, pkg_rtxt = [], [], [], []
for name, xd in aars:
    man = open(os.path.join(xd, 'AndroidManifest.xml'), encoding='utf-8').read()
    pkg = re.search(r'package="([^"]+)"', man).group(1)
    rtxt = os.path.join(xd, 'R.txt')
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and pkg != app_pkg:
        pkg_rtxt.append((pkg, rtxt))
        if pkg not in packages:
            packages.append(pkg)
    src = os.path.join(xd, 'res')
    if not os.path.isdir(src) or not os.listdir(src):
        continue
    dst = os.path.join(res_out, name)
    for sub in os.listdir(src):
        if api_of(sub) > MAX_API:
            dropped_dirs.append(os.path.join(src, sub))
            continue
        shutil.copytree(os.path.join(src, sub), os.path.join(dst, sub))
    if os.path.isdir(dst):
        res_dirs.append(dst)

xml_files = [os.path.join(r, f) for d in res_dirs for r, _, fs in os.walk(d) for f in fs if f.endswith('.xml')]
texts = {p: open(p, encoding='utf-8').read() for p in xml_files}

macro_re = re.compile(r'\s*<macro name="([^"]+)">(.*?)</macro>', re.S)
macros = {}
for p, s in texts.items():
    for m in macro_re.finditer(s):
        macros[m.group(1)] = m.group(2).strip()
for _ in range(5):  # macros may reference macros
    macros = {k: re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), v) for k, v in macros.items()}

unknown = set()
for p, s in texts.items():
    unknown |= {a for a in re.findall(r'android:([A-Za-z0-9_]+)', s) if a not in fw_attrs}
# only names used as attributes matter (refs like @android:color/x are resources, not attrs)
unknown_attrs = set()
for p, s in texts.items():
    for a in unknown:
        if re.search(r'name="android:%s"' % a, s) or re.search(r'\sandroid:%s\s*=' % a, s):
            unknown_attrs.add(a)

for p, s in texts.items():
    o = s
    if macros:
        s = macro_re.sub('', s)
        s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], s)
    if '/values' in p:
        # AAPT2-only syntax: <id name="x"/> -> <item type="id" name="x"/>
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
        # aapt v1 takes a fraction dimen only as <item type="dimen">
        s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
        # framework attrs must not get a format in declare-styleable
        s = re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), s)
    else:
        # AAPT2 accepts forward @id/ references, aapt v1 does not
        s = s.replace('"@id/', '"@+id/')
    for a in unknown_attrs:
        if '/values' in p:
            s = s.replace('name="android:%s"' % a, 'name="android_%s"' % a)
        else:
            s = re.sub(r'\s+android:%s\s*=\s*"[^"]*"' % a, '', s)
    if s != o:
        open(p, 'w', encoding='utf-8').write(s)

# declare each renamed attr once (format-less styleable refs need a definition)
defs = ''.join('    <attr name="android_%s" format="float|integer|boolean|string|reference|color|dimension|fraction"/>\n' % a
               for a in sorted(unknown_attrs))
# resources defined only in dropped -vNN dirs get a neutral default so their R fields still exist
def names_in(d):
    typ = os.path.basename(d).split('-')[0]
    out = set()
    for f in os.listdir(d):
        if typ == 'values':
            s = open(os.path.join(d, f), encoding='utf-8').read()
            for m in re.finditer(r'^\s*<(color|dimen|string|bool|integer|style)\s[^>]*name="([^"]+)"', s, re.M):
                out.add((m.group(1), m.group(2)))
        else:
            out.add((typ, os.path.splitext(f)[0]))
    return out
kept = set()
for d in res_dirs:
    for sub in os.listdir(d):
        kept |= names_in(os.path.join(d, sub))
if os.path.isdir(app_res_dir := os.path.join(base, 'src', 'main', 'res')):
    for sub in os.listdir(app_res_dir):
        kept |= names_in(os.path.join(app_res_dir, sub))
lost = set()
for d in dropped_dirs:
    lost |= names_in(d)
lost -= kept
PLACEHOLDER = {'color': '<color name="%s">#00000000</color>', 'dimen': '<dimen name="%s">0dp</dimen>',
               'string': '<string name="%s"></string>', 'bool': '<bool name="%s">false</bool>',
               'integer': '<integer name="%s">0</integer>', 'style': '<style name="%s"/>',
               'drawable': '<item type="drawable" name="%s">#00000000</item>'}
for t, n in sorted(lost):
    if t in PLACEHOLDER:
        defs += '    ' + PLACEHOLDER[t] % n + '\n'
    else:
        print('[android_res] WARNING: %s/%s exists only in a dropped -vNN dir' % (t, n))
if defs:
    os.makedirs(os.path.join(res_out, '_compat', 'values'), exist_ok=True)
    open(os.path.join(res_out, '_compat', 'values', 'compat.xml'), 'w').write(
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + defs + '</resources>\n')
    res_dirs.append(os.path.join(res_out, '_compat'))
print('[android_res] %d AARs with res, %d packages, %d macros expanded, attrs renamed: %s, placeholders: %d'
      % (len(res_dirs), len(packages), len(macros), sorted(unknown_attrs), len(lost)))

# ---- 3. aapt ------------------------------------------------------------
manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
app_res = os.path.join(base, 'src', 'main', 'res')
assets = os.path.join(base, 'src', 'main', 'assets')
ap = os.path.join(target, 'resources.ap_')
cmd = [AAPT, 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '--custom-package', app_pkg,
       '-M', manifest, '-I', FW, '-J', gen_r, '-F', ap,
       '--output-text-symbols', target]
if extra_full_r:
    cmd += ['--extra-packages', ':'.join(extra_full_r)]
if os.path.isdir(app_res):
    cmd += ['-S', app_res]
for d in res_dirs:
    cmd += ['-S', d]
if os.path.isdir(assets):
    cmd += ['-A', assets]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit('aapt failed (%d)' % r.returncode)

# library R classes: like AGP, each holds only the symbols of that library's R.txt, with the app's ids
final = {}
for line in open(os.path.join(target, 'R.txt'), encoding='utf-8'):
    kind, typ, nm, val = line.rstrip('\n').split(' ', 3)
    final[(typ, nm)] = (kind, val)
by_pkg = {}
for pkg, rtxt in pkg_rtxt:
    syms = by_pkg.setdefault(pkg, set())
    for line in open(rtxt, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in final:
            syms.add((parts[1], parts[2]))
for pkg, syms in by_pkg.items():
    out = ['package %s;\n\npublic final class R {\n    private R() {}\n' % pkg]
    for typ in sorted({t for t, _ in syms}):
        out.append('    public static final class %s {\n        private %s() {}\n' % (typ, typ))
        for t, nm in sorted(syms):
            if t == typ:
                kind, val = final[(t, nm)]
                out.append('        public static final %s %s = %s;\n' % (kind, nm, val.replace('{', 'new int[] {') if kind == 'int[]' else val))
        out.append('    }\n')
    out.append('}\n')
    d = os.path.join(gen_r, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write(''.join(out))

# ---- 4. Robolectric test config -----------------------------------------
cfg_dir = os.path.join(gen_test_res, 'com', 'android', 'tools')
os.makedirs(cfg_dir, exist_ok=True)
with open(os.path.join(cfg_dir, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\n' % manifest)
    f.write('android_resource_apk=%s\n' % ap)
    if os.path.isdir(assets):
        f.write('android_merged_assets=%s\n' % assets)
    f.write('android_custom_package=%s\n' % app_pkg)
print('[android_res] wrote', ap, 'and R.java for', 1 + len(extra_full_r) + len(by_pkg), 'packages')
