/*
 * Keeps the app's shared state in public static fields: ready-to-show ad objects, ad unit IDs and
 * switches, loading and busy flags, relative API paths and base URLs, and the lists that carry
 * feed data between screens. Every field is static, so the whole process shares one copy that any
 * class can read or overwrite. The listeners in this package write here: load callbacks store ads
 * and clear loading flags, show callbacks null out used ads, and the rewarded flow resets and sets
 * userRewarded. Several list fields alias one another, so a change made through one name shows
 * under the other.
 */
package app.ads;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import model.AboutInfo;
import model.GifItem;
import model.MessageItem;
import model.RewardEntry;
import model.HdWallpaperItem;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class AppConfig implements Serializable{

    /**
     * Ad objects ready to show, one per network and type; null means nothing is loaded for that
     * slot.
     */
    public static InterstitialAd admobInterstitial;
    /**
     * InterstitialLoadListener stores a loaded MAX interstitial here and clears it after its final
     * failed retry; InterstitialShowListener clears it when the ad is hidden or fails.
     */
    public static MaxInterstitialAd appLovinInterstitial;
    /**
     * AdGateClickListener shows this when it is non-null and the app is in the foreground; when it
     * is null, it calls preloadRewarded and then follows maxFallback.
     */
    public static RewardedAd admobRewarded;
    /**
     * Starts at 1; the load listener uses AdManager.interstitialRetries, not this one, for its retry
     * limit.
     */
    public static int counter = 1;
    /**
     * AdViewListener reads this after a banner fails: non-null picks an AdMob native ad, and null
     * picks a MAX native ad.
     */
    public static String admobNativeId;
    public static String bannerId;
    public static AboutInfo aboutInfo;
    public static String nativeId;
    public static String rewardedId;
    public static String interstitialId;
    public static String uadsInterstitialId;
    public static String uadsRewardedId;
    public static String uadsGameId;
    public static String startAppId;
    public static String maxGameId;
    public static String maxInterstitialId;
    public static String maxRewardedId;
    public static String maxBannerId;
    public static String maxNativeId;
    public static String appLovinSdkKey = "N";
    /**
     * Default value for adSwitches below, which takes this reference at class load.
     */
    public static String startCode = "1110120000";
    public static boolean layoutRtl;
    /**
     * When true, AdGateClickListener skips the AdMob rewarded ad entirely and goes straight to the
     * maxFallback check.
     */
    public static boolean useMax;
    /**
     * InterstitialLoadListener clears this on load success and on load failure, before any retry
     * is scheduled.
     */
    public static boolean maxInterstitialLoading;
    /**
     * Decides what a rewarded request does when no AdMob ad is shown: true calls loadRewardedAd,
     * while false dismisses the spinner and finishes without an ad.
     */
    public static boolean maxFallback;
    public static boolean rewardedBusy;
    public static boolean bannerBusy;
    public static boolean bannerReady;
    /**
     * Set to true by AdViewListener whenever an AdMob banner fails to load.
     */
    public static boolean adFailed;
    /**
     * AdGateClickListener sets this false before each rewarded attempt, and RewardedShowListener
     * sets it true in onUserRewarded, so after onAdFinished it tells whether that attempt earned a
     * reward.
     */
    public static boolean userRewarded;
    public static int versionCode;
    public static boolean admobRewardedLoading;
    public static boolean isFirstLaunch;
    public static boolean isGifMode;
    public static boolean isHomeLoaded;
    public static boolean isCategoryLoaded;
    public static boolean isSearchActive;
    public static boolean isDownloading;
    public static boolean isRated;
    public static boolean isShared;
    public static String advertisingId;
    public static String adResponse;
    public static String tokenValue;
    public static long savedTime;
    public static double ratingValue;
    /**
     * Item clicks between interstitials. When this equals 1, the interstitial listeners reload a
     * new ad right after one is used or fails.
     */
    public static int itemAdInterval = 6;
    public static int adGiftInterval;
    public static int fB = 5000;
    public static boolean sv = true;

    public static int sH;

    public static int rW;

    public static int rH;

    /**
     * Category clicks between interstitials. An interval of 1 makes the interstitial listeners
     * reload after each use. Other values leave the reload to the caller.
     */
    public static int categoryAdInterval = 2;

    public static boolean pData = false;

    public static boolean dECE = true;

    public static int appVersion = 21;

    public static boolean isLoading;

    /**
     * Relative path-and-query strings with no host, meant to follow a base URL such as
     * primaryBaseUrl.
     */
    public final static String tF_12K_mhome = "api.php?appid=34&vip&homegif";
    public final static String tF_12K = "api.php?appid=34&mesgitem";
    public final static String tF_12K_latest = "api.php?appid=34&vip&latest_gif";
    public final static String tF_12K_most = "api.php?appid=34&vip&get_gif_wallpaper_most_viewed";

    /**
     * Raw ArrayList fields with no initializer start as null, so a reader must check or assign
     * them before use; fields given new ArrayList() start empty instead.
     */
    public static ArrayList homeMostRatedGifs;
    public static ArrayList homeLatestGifs;
    public static ArrayList homeMostViewedGifs;
    public static ArrayList gifCategoryList;
    public static ArrayList searchList;
    public static ArrayList homeList;
    public static ArrayList latestGifList;
    public static ArrayList mostViewedGifList;
    public static ArrayList liveWallpaperList;
    public static ArrayList imageWallpaperList;
    public static ArrayList homeGoodMorningGifs;
    public static ArrayList messageList;
    public static ArrayList ratingList;

    public static int totalRecord = 0;
    public static int totalRecordgifwall = 0;
    public static String mycacheString = "";
    public static String mycacheStringgifwall = "";

    /**
     * Final, so this one list object lasts for the whole process; gifDetailsList below refers to
     * the same object, so adding to or clearing either changes both.
     */
    public static final ArrayList gifs = new ArrayList();
    public static ArrayList gifs21;

    public final static String tF_4K_LATEST = "api.php?appid=34&vip&latest";
    public final static String tF_4K_MOST_VIEWED = "api.php?appid=34&vip&get_wallpaper_most_viewed";
    public final static String tF_4K_MOST_RATED = "api.php?appid=34&vip&get_wallpaper_most_rated";
    /**
     * Strings ending in '=' take their value appended directly; tF_4K_CATPOST followed by an ID
     * string gives a complete cat_id query.
     */
    public final static String tF_4K_CATPOST = "api.php?vip&cat_id=";
    public final static String tF_4K_DOWNLOAD = "api.php?vip&wallpaper_download_id=";
    public final static String tF_4K_SEARCH = "api.php?appid=34&vip&search_text=";
    public final static String tF_12K_CATLIST = "api.php?appid=34&cat_list";
    public final static String tF_12K_GIF_PER_CAT = "api.php?appid=34&gifs_cat_lists";
    public final static String tF_4K_RATE = "api.php?appid=34&wallpaper_rate&post_id=";
    public final static String tF_12K_RATE = "api.php?appid=34&gif_rate&post_id=";
    public final static String tF_4K_GET_RATING_COUNT = "api.php?get_wallpaper_rate&post_id=";
    public final static String tF_12K_GET_RATING_COUNT = "api.php?get_gif_rate&post_id=";

    public final static String tF_4K_WALLPAPER_BY_ID = "api.php?wallpaper_id=";
    public final static String tF_12K_GIF_BY_ID = "api.php?gif_id=";

    public static final String tF_12K_SEARCH = "api.php?appid=34&vip&gif_search_text=";
    public static final String tF_12K_DOWNLOAD = "api.php?vip&gif_download_id=";
    /**
     * Unlike the paths, base URLs are not final and can be replaced at run time.
     */
    public static String tF_12K_BASE_URL = "https://content.example/";
    public static String tF_12K_BASE_URL_DOWNLOAD = "https://content.example/";
    public static int queueCapacity;
    public static int categoryClicks = 2;
    public static int gifSpanCount = 2;
    public static int loadStep = 6;
    public static int loadLimit = 9;

    public static String tF_12K_DOWNLOAD_MAIN = "https://mirror.example/";

    public static String admobAppIdEven = "YOUR_AD_UNIT_ID_1";
    public static String admobAppIdOdd = "YOUR_AD_UNIT_ID_2";

    public static String admobBanner_Odd = "YOUR_AD_UNIT_ID_3";
    public static String maxBanner_Odd = "YOUR_AD_UNIT_ID_4";

    public static boolean isAdLoadDone;

    public static boolean isAdParseDone;

    public static boolean isAdmobTimeout;

    public static boolean isRegisterDone;

    /**
     * dataList and dataListNative are final: callers can change their contents but never swap the
     * list objects.
     */
    public static final ArrayList dataList = new ArrayList<>();
    public static final ArrayList dataListNative = new ArrayList<>();
    public static ArrayList latestWallpaperList = new ArrayList<>();
    public static ArrayList mostViewedWallpaperList = new ArrayList<>();
    public static ArrayList mostFavoriteWallpaperList = new ArrayList<>();
    public static ArrayList storedWallpaper = new ArrayList<>();
    public static ArrayList popup;
    public static ArrayList offer;
    public static String iUrl = "";
    public static String cacheUrl_main = "";

    public static ArrayList gifBuyList = new ArrayList<>();
    public static final ArrayList offerList = new ArrayList<>();
    public static final ArrayList popupList = new ArrayList<>();

    public final static String tF_4K_CATPOST_home = "api.php?appid=34&4k&act=load&type=image";
    public final static String tF_4K_CATPOST_live_home = "api.php?appid=34&4k&act=load&type=live";
    public final static String tF_4K_View = "api.php?4k&act=count_view&id=";
    public final static String tF_4K_Set = "api.php?4k&act=count_set&id=";
    public final static String tF_4K_Share = "api.php?4k&act=count_share&id=";
    public final static String tF_4K_Download = "api.php?4k&act=count_download&id=";

    /**
     * The names the screens read. Paths are the constants above under the readers' names; the
     * base URL starts at the default and SplashActivity sets the chosen server.
     */
    public static String primaryBaseUrl = tF_12K_BASE_URL;
    /**
     * Declared without values, so these stay null until assigned, while primaryBaseUrl starts from
     * tF_12K_BASE_URL.
     */
    public static String chosenBaseUrl, fallbackBaseUrl, chosenServerCode, serverCode, fallbackServerCode;
    /**
     * Each alias is a final copy of a compile-time constant, so it always holds exactly the same
     * text as its tF_ source.
     */
    public final static String catListPath = tF_12K_CATLIST, gifCatListPath = tF_12K_GIF_PER_CAT, homeGifPath = tF_12K_mhome;
    public final static String latestPath = tF_4K_LATEST, mostViewedPath = tF_4K_MOST_VIEWED, mostRatedPath = tF_4K_MOST_RATED;
    public final static String latestGifPath = tF_12K_latest, gifMostViewedPath = tF_12K_most, catPath = tF_4K_CATPOST;
    public final static String searchPath = tF_4K_SEARCH, gifSearchPath = tF_12K_SEARCH, messagePath = tF_12K;
    public final static String gifIdPath = tF_12K_GIF_BY_ID, wallpaperIdPath = tF_4K_WALLPAPER_BY_ID;
    public final static String getGifRatePath = tF_12K_GET_RATING_COUNT, getWallpaperRatePath = tF_4K_GET_RATING_COUNT;
    public final static String gifRatePath = tF_12K_RATE, wallpaperLoadPath = tF_4K_CATPOST_home, liveLoadPath = tF_4K_CATPOST_live_home;
    public final static String countViewPath = tF_4K_View, countDownloadPath = tF_4K_Download;
    public final static String countSharePath = tF_4K_Share, countSetPath = tF_4K_Set;

    /**
     * Lists handed from a list screen to its details screen, and the home feed's rows.
     */
    public static final ArrayList<GifItem> gifDetailsList = gifs;
    public static final ArrayList<HdWallpaperItem> wallpaperDetailsList = new ArrayList<>();
    public static final ArrayList<MessageItem> messageDetailsList = new ArrayList<>();
    /**
     * Takes the gifBuyList reference at class load, typed as RewardEntry; gifBuyList is not final,
     * so reassigning it later leaves this field on the old list.
     */
    public static final ArrayList<RewardEntry> unlockedItems = gifBuyList;
    public static ArrayList photoDetailsList = new ArrayList(), liveDetailsList = new ArrayList();
    public static ArrayList photoGridItems = new ArrayList(), liveGridItems = new ArrayList(), houseAds = new ArrayList();
    /**
     * Only gifCategoryCache gets a list here; searchCache, gifCache and categoryCache start null.
     */
    public static ArrayList gifCategoryCache = new ArrayList(), searchCache, gifCache, categoryCache;
    /**
     * Every field on this line and the two after gets its own new empty list, so these can be read
     * without a null check.
     */
    public static ArrayList homeTodayGifs = new ArrayList(), homeWallpapers = new ArrayList(), homeLiveWallpapers = new ArrayList();
    public static ArrayList homeMessages = new ArrayList(), homeFestivalMessages = new ArrayList(), homeGoodNightGifs = new ArrayList();
    public static ArrayList homeRecentMessages = new ArrayList(), homeGoodMorningMessages = new ArrayList(), homeGoodNightMessages = new ArrayList();

    /**
     * Grid sizes: image and message columns, cells between ad rows, cell width and height in px.
     */
    public static int imageColumns = 3, cellsPerAd = 9, messageColumns = 3, cellWidth, cellHeight;
    public static int dayOfWeek, hourOfDay, sdkVersion, rateAndHouseAdMode, itemClicks, bannerMode;
    public static int exitDialogType, connectionTimeout, apiNoUpdate, mode;
    public static long lastLoadTime;
    public static double scaleFactor;

    /**
     * adSwitches holds one ad switch per character; the settings feed replaces the default.
     */
    public static String adSwitches = startCode;
    public static boolean adsEnabled, useGlide, onDashboard, largeScreen, initialized, dashboardOpened, imageSizeChanged, messageSizeChanged;
    public static boolean openAdEnabled, categoryAdsEnabled, itemAdsEnabled, adOnBack, freshCategoryAd, rateEnabled, houseAdsEnabled;
    public static boolean mobileAdsInitialized, exitRequested, admobInterstitialLoading, exitAdsEnabled, wideEverySeventh, loadingMore;
    public static boolean tabExtraVisible, gridAdsEnabled, interleaveAds, nativeAdsEnabled, adFree, tabletLayout, isTablet;
    public static boolean adsRemoved;

    /**
     * searchTerm starts as an empty string; every other String on this line starts null.
     */
    public static String imageSize, messageSize, searchTerm = "", selectedTitle, userId, packageName;
    public static String versionName, languageCode, webUrl, marketUrl, altUsed, altStore, gifFolderPath, gifFileName;
    public static String admobBannerId, admobInterstitialId, admobAppOpenId, admobRewardedId, maxBannerAdId, maxInterstitialAdId, maxNativeAdId, maxRewardedAdId;

}
