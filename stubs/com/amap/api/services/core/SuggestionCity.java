/*
 * Stand-in for the AMap search SDK's suggested city (not served by any registry): the app only names
 * the type.
 */
package com.amap.api.services.core;

public class SuggestionCity {
}
