/*
 * Wires the address dialog's ViewHolder to its layout: the constructor looks up thirteen views in
 * the inflated source by id and stores each in the matching holder field, and unbind() clears
 * those fields again. ButterKnife.bind(this, view) in the ViewHolder constructor runs this
 * binding, so each field's id here must match its @BindView annotation.
 */
package com.evrelio.of.deb.whatsalethailand.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class MarketDetailAddressDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); null afterwards marks the bindings as cleared.
   */
  private MarketDetailAddressDialog.ViewHolder target;

  public MarketDetailAddressDialog$ViewHolder_ViewBinding(MarketDetailAddressDialog.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a view missing from source, or of another type, makes the call fail
    // with the field's name in the message.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    // The layout id is edtSurname with a lower-case n, while the field is edtSurName.
    target.edtSurName = Utils.findRequiredViewAsType(source, R.id.edtSurname, "field 'edtSurName'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.edtZipCode = Utils.findRequiredViewAsType(source, R.id.edtZipCode, "field 'edtZipCode'", EditText.class);
    target.checkTerms = Utils.findRequiredViewAsType(source, R.id.checkTerms, "field 'checkTerms'", CheckBox.class);
    target.btnOK = Utils.findRequiredViewAsType(source, R.id.btnOK, "field 'btnOK'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", TextView.class);
    target.LayoutMainComman = Utils.findRequiredViewAsType(source, R.id.LayoutMainComman, "field 'LayoutMainComman'", LinearLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.contentList = Utils.findRequiredViewAsType(source, R.id.contentList, "field 'contentList'", LinearLayout.class);
    target.spnProvince = Utils.findRequiredViewAsType(source, R.id.spnProvince, "field 'spnProvince'", Spinner.class);
    target.spnDistrict = Utils.findRequiredViewAsType(source, R.id.spnDistrict, "field 'spnDistrict'", Spinner.class);
    target.spnSubDistrict = Utils.findRequiredViewAsType(source, R.id.spnSubDistrict, "field 'spnSubDistrict'", Spinner.class);
  }

  @Override
  public void unbind() {
    MarketDetailAddressDialog.ViewHolder target = this.target;
    // A second call to unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference keeps the holder from holding on to the layout's views after
    // unbinding.
    target.edtName = null;
    target.edtSurName = null;
    target.edtAddress = null;
    target.edtZipCode = null;
    target.checkTerms = null;
    target.btnOK = null;
    target.btnClose = null;
    target.LayoutMainComman = null;
    target.layoutRoot = null;
    target.contentList = null;
    target.spnProvince = null;
    target.spnDistrict = null;
    target.spnSubDistrict = null;
  }
}
