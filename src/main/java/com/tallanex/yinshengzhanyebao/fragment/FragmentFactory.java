/*
 * Returns the fragment for a screen index, creating it on the first request and caching it in a
 * static SparseArray. Later calls with the same index get the same instance for the life of the
 * process. The indices 0, 1 and 2 and the constants 5 through 16 each select one fragment class.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

public class FragmentFactory {
    /**
     * Index constants for the message, order and school groups; their values start at 5, distinct
     * from the plain indices 0 to 2 in the switch.
     */
    private static final int MSG_ACTIVE = 0x05;
    private static final int MSG_ORDER = 0x06;
    private static final int MSG_SUPER = 0x07;
    private static final int MSG_OS = 0x08;
    private static final int ORDER_ALL = 0x09;
    private static final int ORDER_PAY = 0x0a;
    private static final int ORDER_DEL = 0x0b;
    private static final int ORDER_REC = 0x0c;
    private static final int SCHOOL_BASE = 0x0d;
    private static final int SCHOOL_SKILL = 0x0e;
    private static final int SCHOOL_OPERATER = 0x0f;
    private static final int SCHOOL_WIN = 0x10;
    /**
     * Cache keyed by index. Because it is static, it is shared by all callers, and a fragment
     * returned once is handed out again rather than rebuilt.
     */
    private static SparseArray<Fragment> fragmentSparseArray = new SparseArray<>();

    public static Fragment createFragment(int index) {
        // Cache lookup comes first; a new instance is created only on a miss.
        Fragment fragment = fragmentSparseArray.get(index);
        if (fragment == null) {
            switch (index) {
                case 0:
                    fragment = new NewHomeFragment();
                    break;
                case 1:
                    fragment = new BusinessSchoolFragment();
                    break;
                case 2:
                    fragment = new PersonFragment();
                    break;
                case MSG_ACTIVE:
                    fragment = new ActiveMerchantFragment();
                    break;
                case MSG_ORDER:
                    fragment = new OrderMessageFragment();
                    break;
                case MSG_SUPER:
                    fragment = new SuperNoticeFragment();
                    break;
                case MSG_OS:
                    fragment = new OSNoticeFragment();
                    break;
                case ORDER_ALL:
                    fragment = new OrderAllFragment();
                    break;
                case ORDER_PAY:
                    fragment = new WaitPayFragment();
                    break;
                case ORDER_DEL:
                    fragment = new WaitDeliverFragment();
                    break;
                case ORDER_REC:
                    fragment = new WaitReceiveFragment();
                    break;
                case SCHOOL_BASE:
                    fragment = new BaseKnowledgeFragment();
                    break;
                case SCHOOL_SKILL:
                    fragment = new PartnerSkillFragment();
                    break;
                case SCHOOL_OPERATER:
                    fragment = new PartnerOperateFragment();
                    break;
                case SCHOOL_WIN:
                    fragment = new WinFragment();
                    break;
            }
            // The new fragment is stored before returning, so the next call with this index hits
            // the cache.
            fragmentSparseArray.put(index, fragment);
        }

        return fragment;
    }
}
