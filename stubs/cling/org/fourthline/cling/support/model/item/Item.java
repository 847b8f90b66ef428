// Stand-in for Cling (DLNA, outside service, not served): a local media item to cast; the cast
// service is not there, so there is none.
package org.fourthline.cling.support.model.item;

public class Item {
}
