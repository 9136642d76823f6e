package pelvovio.mylike.jin.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.data.home.NeedUploadFileBean;

import java.util.List;

/**
 * 需要上传的资料: 名称, 是否必传, 已上传的图片
 */
public class PersonalUploadPicAdapter extends BaseQuickAdapter<NeedUploadFileBean, BaseViewHolder> {
    private final FragmentActivity activity;
    private final String kindNo;

    public PersonalUploadPicAdapter(FragmentActivity activity, List<NeedUploadFileBean> data, String kindNo) {
        super(R.layout.item_upload_pic, data);
        this.activity = activity;
        this.kindNo = kindNo;
    }

    @Override
    protected void convert(BaseViewHolder helper, NeedUploadFileBean item) {
        helper.setText(R.id.tv_file_name, item.getDocName());
        helper.setText(R.id.tv_file_ismust, "1".equals(item.getIsMust()) ? "必传" : "选传");
        ImageView image = helper.getView(R.id.image);
        if (TextUtils.isEmpty(item.getImgUrl())) {
            image.setImageResource(R.drawable.ic_placeholder);
        } else {
            Glide.with(activity).load(item.getImgUrl()).placeholder(R.drawable.ic_placeholder).into(image);
        }
    }
}
