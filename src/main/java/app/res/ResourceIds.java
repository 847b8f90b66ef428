/*
 * Holds a fixed integer resource ID for the app name string.
 */
package app.res;

public final class ResourceIds {

     public static final class StringIds {
          public static final int app_name = 2131951688;
     }
}
