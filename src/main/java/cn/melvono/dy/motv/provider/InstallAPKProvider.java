/*
 * A FileProvider subclass that only adds a no-argument constructor calling super.
 */
package cn.melvono.dy.motv.provider;

import android.support.v4.content.FileProvider;

public class InstallAPKProvider extends FileProvider {

    /**
     * 构造函数，构造FileProvider对象。
     */
    public InstallAPKProvider(){
        super();
    }
}
