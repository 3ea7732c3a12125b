/*
 * Keeps a fixed table from package names to app categories, built once when the class loads. It
 * also has two PackageManager helpers: one fetches a package's ApplicationInfo, and the other
 * finds the package that handles the home screen. Both helpers call the flags-object overload on
 * API 33 and newer, and the int-flag overload below that. The table and the helpers share no
 * state.
 */
package app.detect;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import logging.AppLog;

public final class KnownApps {
   // Known package names mapped to the category of app they belong to.
   public static final Map<String, AppCategory> categories;

   static {
      // Email clients are grouped under MESSAGING, and system settings packages under LAUNCHER. No
      // entry maps to GAMING, ECOMMERCE, FOOD_DELIVERY or RIDE_HAILING, so a lookup never yields
      // those. Some package names appear more than once, always with the same category, so the
      // repeats don't change any lookup result.
      Pair[] pairs = new Pair[]{new Pair<>("com.instagram.android", AppCategory.SOCIAL_MEDIA), new Pair<>("com.twitter.android", AppCategory.SOCIAL_MEDIA), new Pair<>("com.facebook.katana", AppCategory.SOCIAL_MEDIA), new Pair<>("com.snapchat.android", AppCategory.SOCIAL_MEDIA), new Pair<>("com.linkedin.android", AppCategory.SOCIAL_MEDIA), new Pair<>("com.pinterest", AppCategory.SOCIAL_MEDIA), new Pair<>("com.reddit.frontpage", AppCategory.SOCIAL_MEDIA), new Pair<>("com.zhiliaoapp.musically", AppCategory.SOCIAL_MEDIA), new Pair<>("com.tumblr", AppCategory.SOCIAL_MEDIA), new Pair<>("io.clubhouse.app", AppCategory.SOCIAL_MEDIA), new Pair<>("com.quora.android", AppCategory.SOCIAL_MEDIA), new Pair<>("com.instagram.igtv", AppCategory.SOCIAL_MEDIA), new Pair<>("com.facebook.watch", AppCategory.SOCIAL_MEDIA), new Pair<>("com.metacafe.android", AppCategory.SOCIAL_MEDIA), new Pair<>("com.whatsapp", AppCategory.MESSAGING), new Pair<>("com.facebook.orca", AppCategory.MESSAGING), new Pair<>("com.tencent.mm", AppCategory.MESSAGING), new Pair<>("com.viber.voip", AppCategory.MESSAGING), new Pair<>("jp.naver.line.android", AppCategory.MESSAGING), new Pair<>("org.telegram.messenger", AppCategory.MESSAGING), new Pair<>("com.discord", AppCategory.MESSAGING), new Pair<>("com.android.mms", AppCategory.MESSAGING), new Pair<>("com.google.android.apps.messaging", AppCategory.MESSAGING), new Pair<>("com.samsung.android.messaging", AppCategory.MESSAGING), new Pair<>("com.htc.sense.mms", AppCategory.MESSAGING), new Pair<>("com.motorola.messaging", AppCategory.MESSAGING), new Pair<>("com.lge.message", AppCategory.MESSAGING), new Pair<>("com.sec.android.app.samsungapps", AppCategory.MESSAGING), new Pair<>("com.google.android.gm", AppCategory.MESSAGING), new Pair<>("com.google.android.gm", AppCategory.MESSAGING), new Pair<>("com.yahoo.mobile.client.android.mail", AppCategory.MESSAGING), new Pair<>("com.easilydo.mail", AppCategory.MESSAGING), new Pair<>("com.readdle.spark", AppCategory.MESSAGING), new Pair<>("me.bluemail.mail", AppCategory.MESSAGING), new Pair<>("com.missiveapp.mail", AppCategory.MESSAGING), new Pair<>("mail.canary.android", AppCategory.MESSAGING), new Pair<>("com.intheloop.loopmail", AppCategory.MESSAGING), new Pair<>("com.shortwave", AppCategory.MESSAGING), new Pair<>("com.neo.mail", AppCategory.MESSAGING), new Pair<>("com.blackberry.hub", AppCategory.MESSAGING), new Pair<>("com.fsck.k9", AppCategory.MESSAGING), new Pair<>("ch.protonmail.android", AppCategory.MESSAGING), new Pair<>("com.microsoft.office.outlook", AppCategory.MESSAGING), new Pair<>("com.tinder", AppCategory.DATING), new Pair<>("com.tinder.tinderlite", AppCategory.DATING), new Pair<>("com.bumble.app", AppCategory.DATING), new Pair<>("enterprises.dating.boo", AppCategory.DATING), new Pair<>("com.ftw_and_co.happn", AppCategory.DATING), new Pair<>("co.hinge.app", AppCategory.DATING), new Pair<>("com.okcupid.okcupid", AppCategory.DATING), new Pair<>("com.coffeemeetsbagel", AppCategory.DATING), new Pair<>("com.aisle.app", AppCategory.DATING), new Pair<>("com.android.chrome", AppCategory.BROWSER), new Pair<>("org.mozilla.firefox", AppCategory.BROWSER), new Pair<>("com.microsoft.emmx", AppCategory.BROWSER), new Pair<>("com.opera.browser", AppCategory.BROWSER), new Pair<>("com.brave.browser", AppCategory.BROWSER), new Pair<>("com.sec.android.app.sbrowser", AppCategory.BROWSER), new Pair<>("mobi.mgeek.TunnyBrowser", AppCategory.BROWSER), new Pair<>("com.UCMobile.intl", AppCategory.BROWSER), new Pair<>("com.kiwibrowser.browser", AppCategory.BROWSER), new Pair<>("com.cloudmosa.puffinFree", AppCategory.BROWSER), new Pair<>("com.duckduckgo.mobile.android", AppCategory.BROWSER), new Pair<>("com.yandex.browser", AppCategory.BROWSER), new Pair<>("com.mx.browser", AppCategory.BROWSER), new Pair<>("mark.via.gp", AppCategory.BROWSER), new Pair<>("com.transsion.phoenix", AppCategory.BROWSER), new Pair<>("app.olauncher", AppCategory.LAUNCHER), new Pair<>("com.teslacoilsw.launcher", AppCategory.LAUNCHER), new Pair<>("com.actionlauncher.playstore", AppCategory.LAUNCHER), new Pair<>("com.anddoes.launcher", AppCategory.LAUNCHER), new Pair<>("com.microsoft.launcher", AppCategory.LAUNCHER), new Pair<>("ch.deletescape.lawnchair.plah", AppCategory.LAUNCHER), new Pair<>("is.shortcut", AppCategory.LAUNCHER), new Pair<>("org.adw.launcher", AppCategory.LAUNCHER), new Pair<>("ginlemon.smartlauncher", AppCategory.LAUNCHER), new Pair<>("com.google.android.apps.nexuslauncher", AppCategory.LAUNCHER), new Pair<>("com.mi.android.globallauncher", AppCategory.LAUNCHER), new Pair<>("de.cpldirect.cpllauncher", AppCategory.LAUNCHER), new Pair<>("bitpit.launcher", AppCategory.LAUNCHER), new Pair<>("com.actionlauncher.playstore", AppCategory.LAUNCHER), new Pair<>("projekt.launcher", AppCategory.LAUNCHER), new Pair<>("amirz.rootless.nexuslauncher", AppCategory.LAUNCHER), new Pair<>("com.ss.launcher2", AppCategory.LAUNCHER), new Pair<>("com.dlto.atom.launcher", AppCategory.LAUNCHER), new Pair<>("com.nokia.z", AppCategory.LAUNCHER), new Pair<>("com.microsoft.launcher", AppCategory.LAUNCHER), new Pair<>("com.anddoes.launcher2", AppCategory.LAUNCHER), new Pair<>("com.android.settings", AppCategory.LAUNCHER), new Pair<>("com.samsung.android.settings", AppCategory.LAUNCHER), new Pair<>("com.android.settings", AppCategory.LAUNCHER), new Pair<>("com.oneplus.settings", AppCategory.LAUNCHER), new Pair<>("com.android.settings", AppCategory.LAUNCHER), new Pair<>("com.sonymobile.android.settings", AppCategory.LAUNCHER), new Pair<>("com.google.android.youtube", AppCategory.VIDEO_STREAMING), new Pair<>("com.dailymotion.dailymotion", AppCategory.VIDEO_STREAMING), new Pair<>("tv.twitch.android.app", AppCategory.VIDEO_STREAMING), new Pair<>("com.vevo", AppCategory.VIDEO_STREAMING), new Pair<>("com.viki.android", AppCategory.VIDEO_STREAMING), new Pair<>("com.ted.android", AppCategory.VIDEO_STREAMING), new Pair<>("com.vimeo.android.videoapp", AppCategory.VIDEO_STREAMING), new Pair<>("me.sync", AppCategory.CONTACTS), new Pair<>("com.contapps.android", AppCategory.CONTACTS), new Pair<>("com.simpler.contacts", AppCategory.CONTACTS), new Pair<>("com.dw.contacts", AppCategory.CONTACTS), new Pair<>("com.ramdroid.purecontact", AppCategory.CONTACTS), new Pair<>("com.fullcontact.ledene", AppCategory.CONTACTS), new Pair<>("com.hb.truecontacts", AppCategory.CONTACTS), new Pair<>("com.contacts.ultra", AppCategory.CONTACTS), new Pair<>("com.compelson.optimizer", AppCategory.CONTACTS), new Pair<>("com.smart.contacts.manager", AppCategory.CONTACTS), new Pair<>("com.google.android.contacts", AppCategory.CONTACTS), new Pair<>("com.leavjenn.hews", AppCategory.NEWS), new Pair<>("com.google.android.apps.maps", AppCategory.MAPS), new Pair<>("com.waze", AppCategory.MAPS), new Pair<>("com.mapswithme.maps.pro", AppCategory.MAPS), new Pair<>("com.here.app.maps", AppCategory.MAPS), new Pair<>("com.sygic.aura", AppCategory.MAPS), new Pair<>("com.mapquest.android.ace", AppCategory.MAPS), new Pair<>("com.citymapper.app.release", AppCategory.MAPS), new Pair<>("net.osmand", AppCategory.MAPS), new Pair<>("com.microsoft.bingmaps", AppCategory.MAPS), new Pair<>("com.mapfactor.navigator", AppCategory.MAPS)};
      // Kotlin's mapOf with several pairs builds an insertion-ordered map. A repeated key keeps
      // one entry holding the last pair's value, which here always equals the first.
      categories = MapsKt.mapOf(pairs);
   }

   /**
    * Flags of 0 ask for no extra data beyond the basic ApplicationInfo. A package the manager
    * can't find ends the call with NameNotFoundException instead of a null result.
    */
   public static final ApplicationInfo getAppInfo(PackageManager manager, String packageName) {
      try {
         // A null package name fails here with an exception naming the parameter, before any
         // lookup. The manager itself is not checked.
         Intrinsics.checkNotNullParameter(packageName, "packageName");
         ApplicationInfo applicationInfo;
         // TIRAMISU is API 33, the first level with the ApplicationInfoFlags overload; the int
         // overload is deprecated from there on.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationInfo = manager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(0L));
            // This checks the returned value for null and throws if it is null, so callers never
            // receive null.
            Intrinsics.checkNotNullExpressionValue(applicationInfo, "{\n    getApplicationInfo…ags.of(flags.toLong()))\n}");
         } else {
            applicationInfo = manager.getApplicationInfo(packageName, 0);
            Intrinsics.checkNotNullExpressionValue(applicationInfo, "{\n    @Suppress(\"DEPRECA…nfo(packageName, flags)\n}");
         }

         return applicationInfo;
      } catch (PackageManager.NameNotFoundException e) {
         // The checked NameNotFoundException is rethrown undeclared. Java callers can't name it in
         // a catch around this call alone, because the compiler sees no checked throw there;
         // catching Exception works.
         throw sneakyThrow(e);
      }
   }

   /**
    * Resolves the ACTION_MAIN intent with CATEGORY_HOME, which the home-screen activity answers,
    * and returns the package of the resolved activity.
    */
   public static final String findLauncherPackage(PackageManager manager) {
      Intent intent = new Intent(Intent.ACTION_MAIN);
      intent.addCategory(Intent.CATEGORY_HOME);
      // MATCH_DEFAULT_ONLY: only activities that can handle the intent as a default are
      // considered. The same flag is passed through the API 33 overload and the older int
      // overload.
      ResolveInfo homeApp = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? manager.resolveActivity(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY)) : manager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
      // The result is null when nothing resolves or the match carries no activityInfo; that null
      // is logged and returned as is.
      String launcherPackageName = homeApp != null && homeApp.activityInfo != null ? homeApp.activityInfo.packageName : null;
      // Logged at info level on every call, including when the result is null.
      AppLog.logger.info("Launcher package name: " + launcherPackageName);
      return launcherPackageName;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast is erased at runtime, so the exception passes through with its original
      // type; the return type only allows "throw" at call sites.
      throw (T) thrown;
   }
}
