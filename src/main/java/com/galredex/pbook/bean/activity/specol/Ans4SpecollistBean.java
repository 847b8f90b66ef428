package com.galredex.pbook.bean.activity.specol;

import com.galredex.pbook.bean.Response;

/**
 * Reply of /specol/specollist.json and /specol/myspecollist.json.
 */
public class Ans4SpecollistBean extends Response {

}
