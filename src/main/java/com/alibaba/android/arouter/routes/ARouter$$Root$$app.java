/*
 * ARouter calls loadInto with its root map. This maps the group name "activity" to the group
 * class, and that class fills in the group's own routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's root table: the group of each path's first segment. Every route of the app is in the group
 * "activity" (ARouter$$Group$$activity).
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("activity", ARouter$$Group$$activity.class);
  }
}
