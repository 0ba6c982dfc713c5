/*
 * decode returns its argument untouched, and data is a public static field that any caller can
 * read or overwrite.
 */
package common;

/**
 * A stand-in, not the app's decoder: the code hides its own text behind this class, and by the
 * project's rule no working decoder is written. decode hands the stored text back unchanged, so
 * the bundled database stores its text as it is shown, and data (set by HomeScreen from the empty
 * string resource "data") holds no key.
 */
public class Decoder {

	public static String data = "";

	public static String decode(String text){
		return text;
	}

}
