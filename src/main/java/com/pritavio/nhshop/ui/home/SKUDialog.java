/*
 * Lets the user pick one value per spec group and a quantity, maps the chosen values to one
 * product, and reports the result through CallBack. setData loads the groups and products and
 * resets the choice. A show method then sets the price texts and button labels and opens the
 * dialog. Each tap on a value updates chosen and calls refreshSelection, which recomputes
 * selected, the price, the stock text and the quantity cap. The action and twoButtons values set
 * in open decide which callback the buttons fire and which price priceOf reads.
 */
package com.pritavio.nhshop.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.dto.GoodsDetailsDto;
import com.pritavio.nhshop.ui.home.dto.ProductsDto;
import com.pritavio.nhshop.widget.QuantityView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog to choose a goods' specification and quantity. Each spec group is a row of
 * values; the product whose sku equals the chosen values joined by "," is the selection.
 * The buttons hand the selection on through CallBack; the quantity is passed as "stock", capped
 * by the product's stock (0 when none is left).
 */
public class SKUDialog extends Dialog {

    /**
     * selectSkuData receives the chosen values joined by spaces for display. The other methods
     * receive the selected product's sku, its activity ids and the count from count().
     */
    public interface CallBack {
        void selectSkuData(String sku);

        void addCart(String sku, String activityGoodsId, String activitySkuId, Long stock);

        void payNow(String sku, String activityGoodsId, String activitySkuId, Long stock, boolean isGroup);

        void comfirm(String sku, String activityGoodsId, String activitySkuId, Long stock);
    }

    /** What the dialog was opened for. */
    private static final int ACTION_ADD_CART = 1;
    private static final int ACTION_BUY = 2;
    private static final int ACTION_GROUP = 3;
    private static final int ACTION_SINGLE = 4;

    @BindView(R.id.tv_pirce)
    TextView tvPirce;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.quantityView)
    QuantityView quantityView;
    @BindView(R.id.btn_blue)
    Button btnBlue;
    @BindView(R.id.btn_yellow)
    Button btnYellow;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.goods_num)
    LinearLayout goodsNum;

    private final Context context;
    private CallBack callBack;
    private List<ProductsDto> products = new ArrayList<>();
    private Integer maxNumBuy;
    /**
     * Holds one slot per spec group, each the chosen value or null. Its length must equal the
     * adapter's row count, because convert indexes it by row position; setData therefore replaces
     * both together.
     */
    private String[] chosen = new String[0];
    /**
     * The product that matches the full choice; null while any group is unchosen or when no
     * product's sku matches.
     */
    private ProductsDto selected;
    /**
     * One of the ACTION_ constants, set by open.
     */
    private int action;
    private boolean twoButtons;
    /**
     * The price text given to the last show method; it is displayed while no product is selected.
     */
    private String rangePrice;
    private QuickAdapter<GoodsDetailsDto.SpecItemListBean> specAdapter;

    public SKUDialog(@NonNull Context context) {
        super(context, R.style.base_dialog);
        this.context = context;
        // ButterKnife.bind needs the content view set first so it can find the bound ids inside
        // the dialog.
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_sku, null));
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        // Anchored to the bottom, full width, with a transparent window background, so only the
        // inflated layout's own drawing shows.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        specAdapter = new QuickAdapter<GoodsDetailsDto.SpecItemListBean>(context, R.layout.item_sku_spec) {
            @Override
            protected void convert(BaseAdapterHelper helper, GoodsDetailsDto.SpecItemListBean item) {
                // The row position is the group index into chosen. The click listener captures it,
                // so it stays correct only while rows map one to one onto chosen.
                final int group = helper.getPosition();
                TextView name = helper.getView(R.id.tv_spec_name);
                name.setText(item.getSpecName());
                FlexboxLayout values = helper.getView(R.id.fl_spec_values);
                // Rows are recycled, so the previous group's value chips are removed before this
                // group's values are added.
                values.removeAllViews();
                for (final String value : item.getSpecValueList()) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_sku_value, values, false);
                    tv.setText(value);
                    tv.setSelected(value.equals(chosen[group]));
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the chosen value again clears it, and tapping another value
                            // replaces it. For example, chosen {"Red", null} becomes {null, null}
                            // after a tap on "Red".
                            chosen[group] = value.equals(chosen[group]) ? null : value;
                            refreshSelection();
                        }
                    });
                    values.addView(tv);
                }
            }
        };
        listView.setAdapter(specAdapter);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Goods image, spec groups, products and the most one order may take (null or 0: no limit).
     * Goods without spec groups have their one product chosen at once.
     */
    public void setData(String goodsImage, List<GoodsDetailsDto.SpecItemListBean> specItemList, List<ProductsDto> products, Integer maxNumBuy) {
        GlideUtil.loadPicture(goodsImage, ivPicture);
        // A null spec list counts as no groups, which leaves chosen empty. refreshSelection then
        // selects the first product, if there is one.
        List<GoodsDetailsDto.SpecItemListBean> specs = specItemList == null ? new ArrayList<>() : specItemList;
        this.products = products == null ? new ArrayList<>() : products;
        this.maxNumBuy = maxNumBuy;
        // The new array drops any earlier choice and is sized to the new groups before the adapter
        // redraws with them.
        chosen = new String[specs.size()];
        specAdapter.clear();
        specAdapter.addAll(specs);
        refreshSelection();
    }

    /** Plain goods (mode 1 and 5: one button) or activity goods (mode 3: add to cart and buy). */
    public void showAddCart(String price, String oldPrice, int mode) {
        open(ACTION_ADD_CART, price, oldPrice, mode == 3);
    }

    public void showBuy(String price, String oldPrice, int mode) {
        open(ACTION_BUY, price, oldPrice, mode == 3);
    }

    /** Open a group at the group price. */
    public void showGroup(String price, String oldPrice) {
        open(ACTION_GROUP, price, oldPrice, false);
    }

    /** Buy a group goods alone at its single price. */
    public void showSingleGroup(String price, String oldPrice) {
        open(ACTION_SINGLE, price, oldPrice, false);
    }

    /**
     * refreshSelection runs before show so that, when the dialog appears, the price line already
     * uses the new rangePrice and priceOf uses the new action.
     */
    private void open(int action, String price, String oldPrice, boolean twoButtons) {
        this.action = action;
        this.twoButtons = twoButtons;
        this.rangePrice = price;
        // With no old price the struck-through line is hidden instead of showing an empty amount.
        if (StringUtil.isEmpty(oldPrice)) {
            tvPriceOld.setVisibility(View.GONE);
        } else {
            tvPriceOld.setVisibility(View.VISIBLE);
            tvPriceOld.setText(String.format(context.getString(R.string.money_format), oldPrice));
        }
        if (twoButtons) {
            btnBlue.setVisibility(View.VISIBLE);
            btnBlue.setText(R.string.goods_add_cart);
            btnYellow.setText(R.string.buy);
        } else {
            btnBlue.setVisibility(View.GONE);
            btnYellow.setText(action == ACTION_GROUP ? R.string.goods_open_group
                    : action == ACTION_SINGLE ? R.string.goods_buy_single
                    : action == ACTION_ADD_CART ? R.string.goods_add_cart : R.string.buy);
        }
        refreshSelection();
        show();
    }

    /**
     * Rebuilds the selection from chosen: the values are joined by "," to match a product's sku
     * and by " " for display. For example, {"Red", "XL"} gives sku "Red,XL" and text "Red XL",
     * while {"Red", null} leaves complete false and nothing selected.
     */
    private void refreshSelection() {
        selected = null;
        StringBuilder sku = new StringBuilder();
        StringBuilder text = new StringBuilder();
        boolean complete = true;
        for (String value : chosen) {
            if (value == null) {
                complete = false;
                continue;
            }
            sku.append(sku.length() == 0 ? "" : ",").append(value);
            text.append(text.length() == 0 ? "" : " ").append(value);
        }
        if (complete) {
            for (ProductsDto product : products) {
                // With no spec groups the first product is taken whatever its sku. Otherwise the
                // first product whose sku equals the joined values is taken.
                if (chosen.length == 0 || sku.toString().equals(product.getSku())) {
                    selected = product;
                    break;
                }
            }
        }
        // Without a selection the range price and the choose-spec hint are shown, and the quantity
        // cap keeps its previous value.
        if (selected == null) {
            tvPirce.setText(String.format(context.getString(R.string.money_format), StringUtil.isEmpty(rangePrice) ? "" : rangePrice));
            tvStock.setText("");
            tvSku.setText(R.string.goods_choose_spec);
        } else {
            tvPirce.setText(String.format(context.getString(R.string.money_format), StringUtil.to2Decimal(priceOf(selected))));
            tvStock.setText(String.format(context.getString(R.string.goods_stock_format), "" + stockOf(selected)));
            tvSku.setText(String.format(context.getString(R.string.goods_chosen_format), text.toString()));
            // The cap is the stock, lowered to maxNumBuy when that is positive. Stock 8 with
            // maxNumBuy 5 gives 5; stock 3 with maxNumBuy 0 gives 3; a null stock gives 0.
            int max = stockOf(selected);
            if (maxNumBuy != null && maxNumBuy > 0) {
                max = Math.min(max, maxNumBuy);
            }
            quantityView.setMax(max);
            // text is empty only when there are no spec groups, so goods without specs report
            // nothing here.
            if (callBack != null && text.length() > 0) {
                callBack.selectSkuData(text.toString());
            }
        }
        // Redraws the rows so that each chip's selected state follows chosen.
        specAdapter.notifyDataSetChanged();
    }

    /**
     * ACTION_SINGLE reads singlePrice and every other action reads activityPrice; a null result
     * falls back to goodsPrice. For example, ACTION_GROUP with activityPrice null and goodsPrice
     * 19.9 gives 19.9.
     */
    private Double priceOf(ProductsDto product) {
        // Activity goods carry an activity price per product; plain goods have none.
        Double price = action == ACTION_SINGLE ? product.getSinglePrice() : product.getActivityPrice();
        return price == null ? product.getGoodsPrice() : price;
    }

    private int stockOf(ProductsDto product) {
        // A null stock counts as none left.
        return product.getStock() == null ? 0 : product.getStock().intValue();
    }

    /** The count handed on: the chosen quantity, at most the stock left. */
    private Long count() {
        // Requires selected to be set, because stockOf dereferences it. A quantity of 5 with stock
        // 3 gives 3; stock 0 gives 0.
        return (long) Math.min(quantityView.getNum(), stockOf(selected));
    }

    /**
     * Dispatches by view id for the close icon and the two buttons.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Closing with a selection and a positive count still hands the choice on through
                // comfirm before the dialog is cancelled.
                if (selected != null && callBack != null && count() > 0) {
                    callBack.comfirm(selected.getSku(), selected.getActivityGoodsId(), selected.getActivitySkuId(), count());
                }
                cancel();
                break;
            case R.id.btn_blue:
            case R.id.btn_yellow:
                // Until a product is selected, the dialog stays open and shows a hint.
                if (selected == null) {
                    Toast.makeText(context, R.string.goods_choose_spec, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (callBack == null) {
                    return;
                }
                // Dismissing clears neither selected nor the quantity, so the calls below still
                // read both.
                dismiss();
                // With two buttons blue adds to the cart and yellow buys; a lone yellow button does
                // what the dialog was opened for.
                boolean toCart = twoButtons ? view.getId() == R.id.btn_blue : action == ACTION_ADD_CART;
                if (toCart) {
                    callBack.addCart(selected.getSku(), selected.getActivityGoodsId(), selected.getActivitySkuId(), count());
                } else {
                    // payNow's last argument is true only when the dialog was opened through
                    // showGroup; a single purchase of group goods passes false.
                    callBack.payNow(selected.getSku(), selected.getActivityGoodsId(), selected.getActivitySkuId(), count(), action == ACTION_GROUP);
                }
                break;
            default:
                break;
        }
    }
}
