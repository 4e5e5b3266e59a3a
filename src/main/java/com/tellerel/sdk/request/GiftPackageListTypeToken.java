/*
 * Captures the generic type List<GiftPackageBean> so Gson can deserialize the gift package list.
 */
package com.tellerel.sdk.request;

import com.google.gson.reflect.TypeToken;
import com.tellerel.sdk.bean.GiftPackageBean;

import java.util.List;

class GiftPackageListTypeToken extends TypeToken<List<GiftPackageBean>> {
}
