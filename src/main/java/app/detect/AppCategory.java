/*
 * Fixed set of app kinds that the known-package table sorts package names into.
 */
package app.detect;

public enum AppCategory {
   CONTACTS,
   BROWSER,
   SOCIAL_MEDIA,
   GAMING,
   MESSAGING,
   VIDEO_STREAMING,
   DATING,
   NEWS,
   ECOMMERCE,
   FOOD_DELIVERY,
   RIDE_HAILING,
   LAUNCHER,
   MAPS;

   private AppCategory() {
   }
}
