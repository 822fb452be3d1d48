// Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib), written from the project's
// calls: turns the check's reply into an Update.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public abstract class UpdateParser {
    public abstract Update parse(String response) throws Exception;
}
