/*
 * Shows each card type's rate, with an optional extra fee, in item_customer_rate rows, and reports
 * a tap on the change control with the row position.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;
import android.view.View;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.CustomerBasicInfoDTO;

import java.util.List;

/**
 * 商户各卡类型的费率，每行的“修改”交给 OnChangeRate.
 */
public class CustomerBasicInfoBottomAdapter extends RowAdapter<CustomerBasicInfoDTO.DtoRateBean> {
    /**
     * May stay null, in which case taps are ignored.
     */
    private OnChangeRate onChangeRate;

    public interface OnChangeRate {
        void onChangeRateItem(View view, int position);
    }

    public CustomerBasicInfoBottomAdapter(Context context, List<CustomerBasicInfoDTO.DtoRateBean> list) {
        super(context, list, R.layout.item_customer_rate);
    }

    public void setOnChangeRate(OnChangeRate onChangeRate) {
        this.onChangeRate = onChangeRate;
    }

    @Override
    protected void bind(View row, CustomerBasicInfoDTO.DtoRateBean item, final int position) {
        text(row, R.id.tv_card_name, item.getCardName());
        // A null, blank or "0" fee adds nothing. Example: rate "0.6" with fee "3" reads "0.6% +
        // 3元", and with fee "0" just "0.6%".
        String addFee = item.getAddFee() == null || "".equals(item.getAddFee()) || "0".equals(item.getAddFee())
                ? "" : " + " + item.getAddFee() + "元";
        text(row, R.id.tv_rate, item.getRate() + "%" + addFee);
        // A new listener is set on each bind, replacing the one from the row's previous position.
        row.findViewById(R.id.tv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so setOnChangeRate may be called after rows are bound.
                if (onChangeRate != null) {
                    onChangeRate.onChangeRateItem(v, position);
                }
            }
        });
    }
}
