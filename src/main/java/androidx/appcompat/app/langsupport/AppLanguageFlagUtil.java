/*
 * Maps language codes to flag drawable ids in a static map that is filled once when the class
 * loads. getDrawableRes returns the id for a code, or 0 when the code is absent, and the adapter
 * treats 0 as no icon. Lookups match the exact, case-sensitive key, including region forms such as
 * "pt-BR" and "zh-TW".
 */
package androidx.appcompat.app.langsupport;

import androidx.annotation.DrawableRes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppLanguageFlagUtil {
    /**
     * A ConcurrentHashMap rejects null keys, which matters for the lookup below.
     */
    private static final Map<String, Integer> icons = new ConcurrentHashMap<>();

    static {
        icons.put("en", R.drawable.ic_flag_en_gb);
        icons.put("es", R.drawable.ic_flag_es);
        icons.put("fr", R.drawable.ic_flag_fr);
        icons.put("hi", R.drawable.ic_flag_hi);
        icons.put("pt", R.drawable.ic_flag_pt);
        icons.put("pt-BR", R.drawable.ic_flag_pt_br);
        icons.put("de", R.drawable.ic_flag_de);
        icons.put("it", R.drawable.ic_flag_it);
        icons.put("ja", R.drawable.ic_flag_ja);
        icons.put("ko", R.drawable.ic_flag_ko);
        icons.put("nl", R.drawable.ic_flag_nl);
        icons.put("ar", R.drawable.ic_flag_ar);
        icons.put("fa", R.drawable.ic_flag_fa);
        icons.put("cs", R.drawable.ic_flag_cs);
        icons.put("da", R.drawable.ic_flag_da);
        icons.put("hu", R.drawable.ic_flag_hu);
        icons.put("vi", R.drawable.ic_flag_vi);
        icons.put("in", R.drawable.ic_flag_id);
        icons.put("tl", R.drawable.ic_flag_tl);
        icons.put("no", R.drawable.ic_flag_no);
        icons.put("fi", R.drawable.ic_flag_fi);
        icons.put("pl", R.drawable.ic_flag_pl);
        icons.put("ro", R.drawable.ic_flag_ro);
        icons.put("ru", R.drawable.ic_flag_ru);
        icons.put("sv", R.drawable.ic_flag_sv);
        icons.put("th", R.drawable.ic_flag_th);
        icons.put("tr", R.drawable.ic_flag_tr);
        icons.put("uk", R.drawable.ic_flag_uk);
        icons.put("zh", R.drawable.ic_flag_cn);
        icons.put("zh-HK", R.drawable.ic_flag_cn_hk);
        icons.put("zh-TW", R.drawable.ic_flag_cn_tw);
    }

    @DrawableRes
    public static int getDrawableRes(String code) {
        try {
            if (icons.containsKey(code)) {
                final Integer res = icons.get(code);
                return res != null ? res : 0;
            }
        } catch (Throwable ignored) {
        }
        return 0;
    }
}
