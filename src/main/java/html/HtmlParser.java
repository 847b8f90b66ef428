package html;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Parses the html that the web pages hand to their JavaScript bridges (showSource) into a jsoup
 * Document.
 */
public class HtmlParser {

	public static Document parse(String html) {
		return Jsoup.parse(html);
	}
}
