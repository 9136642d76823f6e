package pelvovio.mylike.jin.core;

import androidx.fragment.app.Fragment;

/**
 * 所有 tab 页的基类
 */
public class BaseFragment extends Fragment {
}
