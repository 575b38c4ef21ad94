// Stand-in for FlycoTabLayout 2.x listener.OnTabSelectListener under its obfuscated name.
package com.flyco.tablayout.a;

public interface b_2 {
    /** onTabSelect */
    void a(int position);

    /** onTabReselect */
    void b(int position);
}
