/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
