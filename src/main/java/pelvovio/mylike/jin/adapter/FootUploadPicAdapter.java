package pelvovio.mylike.jin.adapter;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import pelvovio.mylike.jin.R;

import java.util.List;

/**
 * 资料说明的图片, 四列
 */
public class FootUploadPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final FragmentActivity activity;

    public FootUploadPicAdapter(FragmentActivity activity, List<String> data) {
        super(R.layout.item_foot_upload_pic, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.image);
        Glide.with(activity).load(item).placeholder(R.drawable.ic_placeholder).into(image);
    }
}
