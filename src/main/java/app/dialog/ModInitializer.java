package app.dialog;

import app.layout.AnchorPosition;
import app.listener.ActivityTracker;
import app.overlay.OverlayManager;
import app.util.AppHolder;
import app.util.AppSettings;
import app.util.DisplayHelper;
import app.util.SocketClient;
import app.util.support.ContextHelper;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;

import java.util.List;
import java.util.Locale;

public class ModInitializer {
    public static ModInitializer instance;
    private List items;
    private boolean enabled;
    private AnchorPosition position;
    private static Application app;
    private static boolean requireModule;

    //native portion of this library
    static {
        System.loadLibrary("mod");
    }

    public static void init(Application application, List items, boolean enabled, boolean
        requireModule) {
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
        ModInitializer.requireModule = requireModule;
        ModInitializer modInitializer = new ModInitializer();
        modInitializer.items = items;
        modInitializer.enabled = enabled;
        modInitializer.position = AnchorPosition.RIGHT_CENTER;
        app = application;
        ContextHelper.init(application);
        SocketClient.getInstance().init(application);
        OverlayManager.getInstance().init(application);
        AppHolder.init(application);
        DisplayHelper.getInstance().init(application);
        AppSettings.getInstance().init(application);
        instance = modInitializer;
    }

    public static boolean isChineseLocale() {
        Locale defaultLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            defaultLocale = LocaleList.getDefault().get(0);
        else {
            defaultLocale = Locale.getDefault();
        }
        if (defaultLocale.getCountry() == "")
            defaultLocale = app.getResources().getConfiguration().locale;
        String lang = defaultLocale.getLanguage();
        String defaultLocal = defaultLocale.getLanguage()+"-"+defaultLocale.getCountry();
        Log.d("coins","defaultLocal=="+defaultLocal);
        return Locale.CHINA.getLanguage().equals(lang) || Locale.CHINESE.getLanguage().equals(lang) || Locale.TAIWAN.getLanguage().equals(lang)
                || Locale.TRADITIONAL_CHINESE.getLanguage().equals(lang) || Locale.SIMPLIFIED_CHINESE.getLanguage().equals(lang);
    }

    public List getItems() {
        return items;
    }

    public boolean checkPluginInstalled(Context context) {
        if (!requireModule) {
            return true;
        }
        try {
            app.getPackageManager().getPackageInfo("com.lion.market", 0);
            return true;
        } catch (Exception e) {
            new AlertDialog.Builder(context).setMessage("请先下载安装虫虫助手，才可使用修改器功能~")
                .setNegativeButton("", new DismissListener(this)).show();
            return false;
        }
    }

    public AnchorPosition getPosition() {
        return position;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
