// Stand-in for Facebook Audience Network (not served here): only named as a field type.
package com.facebook.ads;

public class AdView {
}
