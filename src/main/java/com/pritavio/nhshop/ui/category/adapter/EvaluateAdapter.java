/*
 * Shows goods reviews as a list, one item_goods_comment row per GoodsEvaluateDto. For each row,
 * build fills in the avatar, name, star rating, text and date, plus an optional merchant reply. It
 * also fills a three-column grid of review pictures. Tapping a picture opens BigImageShowActivity
 * with the row's whole picture list and the tapped index. The holder's view fields are filled by
 * the generated ViewBinding class.
 */
package com.pritavio.nhshop.ui.category.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.activity.BigImageShowActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.http.JsonUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.category.dto.GoodsEvaluateDto;
import com.pritavio.nhshop.ui.order.adapter.CheckEvaluationPictureAdapter;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends RecyclerAdapter<GoodsEvaluateDto> {
    public EvaluateAdapter(List<GoodsEvaluateDto> data) {
        super(data, R.layout.item_goods_comment);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }


    class ViewHolder extends BaseViewHolder<GoodsEvaluateDto> {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ratingbar)
        ScaleRatingBar ratingbar;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rv_picture)
        RecyclerView rvPicture;
        @BindView(R.id.tv_reply)
        TextView replyView;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(GoodsEvaluateDto item, int position) {

            GlideUtil.loadPicture(item.memberAvatar, ivAvatar);
            tvName.setText(item.memberName);

            // Only scores from 0 to 5 are shown as given. A null score or one outside that range
            // shows 5 stars, so 7 and -1 both give 5, while 3 gives 3.
            if (item.goodsScores != null && item.goodsScores.intValue()<=5 && item.goodsScores.intValue()>=0) {
                ratingbar.setRating(item.goodsScores.intValue());
            } else {
                ratingbar.setRating(5);
            }

            tvContent.setText(item.content);
            tvDate.setText(item.createTime);

            // Holders are reused, so the reply view is hidden explicitly when there is no reply.
            // Otherwise a reply from an earlier row could stay visible.
            if (!StringUtil.isEmpty(item.reply)){
                replyView.setText("商家回复："+item.reply);
                replyView.setVisibility(View.VISIBLE);
            }else{
                replyView.setVisibility(View.GONE);
            }


            // The picture field is a comma-separated URL string, and empty pieces are dropped. For
            // example "a.jpg,,b.jpg" gives [a.jpg, b.jpg]. A null or empty field gives an empty
            // list and an empty grid.
            List<String> datas = new ArrayList<>();
            if (item.gevalImage != null && !"".equals(item.gevalImage)) {

                for (String imageUrl : item.gevalImage.split(",")) {
                    if(!StringUtil.isEmpty(imageUrl)){
                        datas.add(imageUrl);
                    }
                }
            }
            // A new picture adapter and a new grid manager are attached on every bind, replacing
            // those left from the holder's previous item.
            CheckEvaluationPictureAdapter adapter = new CheckEvaluationPictureAdapter(datas);
            rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvPicture.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemListener() {
                @Override
                public void onItem(View view, int position) {
                    Log.e("jdon", JsonUtil.toJson(datas));
                    // Here position is the index within the picture grid, not the review row. The
                    // cast of mContext needs the adapter's context to be a BaseActivity, or it
                    // throws ClassCastException.
                    BigImageShowActivity.start((BaseActivity) mContext, (ArrayList<String>) datas, position);
                }
            });
        }
    }
}
