/*
 * Shows a menu of generator options and routes each tap to the matching screen. onCreateView
 * inflates the layout, and onViewCreated looks up thirteen clickable views and registers this
 * fragment as their listener. onViewCreated also initializes and preloads AdsHelper with the host
 * activity. onClick maps the tapped view's id to an activity class and hands an explicit Intent
 * for it to AdsHelper.showAd, rather than starting the activity here. The host context is cast to
 * MainActivity throughout, so the fragment only works when attached to that activity.
 */
package app.generator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.qrscanner.barcodereader.MainActivity;
import app.qrscanner.barcodereader.R;
import app.qrscanner.barcodereader.genrator.qr_type.BarcodeGenActivity;
import app.qrscanner.barcodereader.genrator.qr_type.ContactGenActivity;
import app.qrscanner.barcodereader.genrator.qr_type.DocumentScanner;
import app.qrscanner.barcodereader.genrator.qr_type.EmailActivity;
import app.qrscanner.barcodereader.genrator.qr_type.EventGenActivity;
import app.qrscanner.barcodereader.genrator.qr_type.LocationGenActivity;
import app.qrscanner.barcodereader.genrator.qr_type.PhoneGenActivity;
import app.qrscanner.barcodereader.genrator.qr_type.QRSmsGenActivity;
import app.qrscanner.barcodereader.genrator.qr_type.TextDetection;
import app.qrscanner.barcodereader.genrator.qr_type.TextGenActivity;
import app.qrscanner.barcodereader.genrator.qr_type.WebsiteUrlGenerateActivity;
import app.qrscanner.barcodereader.genrator.qr_type.WiFiGenActivity;
import app.qrscanner.barcodereader.setting.SettingActivity;

import ads.AdsHelper;

/**
 * A grid of generator choices. Every tap increments the shared AdsHelper.clickCount and opens its
 * screen through AdsHelper.showAd.
 */
public class GeneratorFragment extends Fragment implements View.OnClickListener {

    /**
     * These views stay null until onViewCreated binds them. After that they serve only as click
     * sources, because onClick identifies each tap by view id.
     */
    public LinearLayout barcodeLayout;
    /**
     * Set from getContext in onViewCreated and used to build every Intent. It is cast to
     * MainActivity for each AdsHelper call, so any other host activity fails with
     * ClassCastException.
     */
    public Context context;
    public LinearLayout contactLayout;
    public LinearLayout docLayout;
    public LinearLayout emailLayout;
    public LinearLayout eventLayout;
    public LinearLayout handwritingLayout;
    public LinearLayout locationLayout;
    public LinearLayout messageLayout;
    public LinearLayout phoneLayout;
    /**
     * The settings icon is an ImageView, unlike the LinearLayout rows, but it uses the same
     * listener.
     */
    public ImageView settingImage;
    public LinearLayout textLayout;
    public LinearLayout urlLayout;
    public LinearLayout wifiLayout;

    /**
     * Adds nothing beyond the base Fragment behavior.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_qr_genrate, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // getContext returns the host while the fragment is attached, which is the case during
        // onViewCreated. The value is cached here for later clicks.
        this.context = getContext();
        TextView textView = (TextView) view.findViewById(R.id.txtTitle);
        // Each cast assumes the id exists in fragment_qr_genrate with that view type. A missing id
        // gives null, and the matching setOnClickListener call below then throws
        // NullPointerException.
        this.emailLayout = (LinearLayout) view.findViewById(R.id.linearEmail);
        this.contactLayout = (LinearLayout) view.findViewById(R.id.linearContact);
        this.phoneLayout = (LinearLayout) view.findViewById(R.id.linearPhone);
        this.urlLayout = (LinearLayout) view.findViewById(R.id.linearUrl);
        this.messageLayout = (LinearLayout) view.findViewById(R.id.linearMessage);
        this.wifiLayout = (LinearLayout) view.findViewById(R.id.linearWifi);
        this.textLayout = (LinearLayout) view.findViewById(R.id.linearText);
        this.locationLayout = (LinearLayout) view.findViewById(R.id.linearLocation);
        this.eventLayout = (LinearLayout) view.findViewById(R.id.linearEvent);
        this.barcodeLayout = (LinearLayout) view.findViewById(R.id.linearBarcode);
        this.settingImage = (ImageView) view.findViewById(R.id.imgSetting);
        this.docLayout = (LinearLayout) view.findViewById(R.id.linearDoc);
        this.handwritingLayout = (LinearLayout) view.findViewById(R.id.linearHandwritting);
        // All thirteen views share this fragment as their listener, so onClick must tell them
        // apart by id.
        this.emailLayout.setOnClickListener(this);
        this.contactLayout.setOnClickListener(this);
        this.phoneLayout.setOnClickListener(this);
        this.urlLayout.setOnClickListener(this);
        this.messageLayout.setOnClickListener(this);
        this.wifiLayout.setOnClickListener(this);
        this.textLayout.setOnClickListener(this);
        this.locationLayout.setOnClickListener(this);
        this.eventLayout.setOnClickListener(this);
        this.barcodeLayout.setOnClickListener(this);
        this.settingImage.setOnClickListener(this);
        this.docLayout.setOnClickListener(this);
        this.handwritingLayout.setOnClickListener(this);

        // Runs on every view creation, so a recreated view calls init and preload again, with init
        // before preload each time.
        AdsHelper.init((MainActivity) this.context);
        AdsHelper.preload((MainActivity) this.context);
    }

    @Override
    public void onClick(View view) {
        // Dispatch first checks the settings icon and the barcode row, then uses nested switches.
        // Every matched case returns, so no case falls through into another.
        int id = view.getId();
        if (id != R.id.imgSetting) {
            if (id != R.id.linearBarcode) {
                // Worked example: tapping linearWifi skips both outer checks and misses the first
                // two switches through their default branches. It then matches in the innermost
                // switch.
                switch (id) {
                    case R.id.linearContact:
                        // Every branch increments clickCount before calling showAd. Keep
                        // that order so the call sees the updated count.
                        AdsHelper.clickCount++;
                        // The Intent is only built here; launching it is left to AdsHelper.showAd.
                        Intent intent2 = new Intent(this.context, ContactGenActivity.class);
                        AdsHelper.showAd((MainActivity) this.context, intent2);
                        return;
                    case R.id.linearDoc:
                        AdsHelper.clickCount++;
                        Intent intent3 = new Intent(this.context, DocumentScanner.class);
                        AdsHelper.showAd((MainActivity) this.context, intent3);
                        return;
                    case R.id.linearEmail:
                        AdsHelper.clickCount++;
                        Intent intent4 = new Intent(this.context, EmailActivity.class);
                        AdsHelper.showAd((MainActivity) this.context, intent4);
                        return;
                    case R.id.linearEvent:
                        AdsHelper.clickCount++;
                        Intent intent5 = new Intent(this.context, EventGenActivity.class);
                        AdsHelper.showAd((MainActivity) this.context, intent5);
                        return;
                    case R.id.linearHandwritting:
                        AdsHelper.clickCount++;
                        Intent intent6 = new Intent(this.context, TextDetection.class);
                        AdsHelper.showAd((MainActivity) this.context, intent6);
                        return;
                    case R.id.linearLocation:
                        AdsHelper.clickCount++;
                        Intent intent7 = new Intent(this.context, LocationGenActivity.class);
                        AdsHelper.showAd((MainActivity) this.context, intent7);
                        return;
                    // Ids not matched in this switch fall through to the next switch.
                    default:
                        switch (id) {
                            case R.id.linearMessage:
                                AdsHelper.clickCount++;
                                Intent intent8 = new Intent(this.context, QRSmsGenActivity.class);
                                AdsHelper.showAd((MainActivity) this.context, intent8);
                                return;
                            case R.id.linearPhone:
                                AdsHelper.clickCount++;
                                Intent intent9 = new Intent(this.context, PhoneGenActivity.class);
                                AdsHelper.showAd((MainActivity) this.context, intent9);
                                return;
                            default:
                                switch (id) {
                                    case R.id.linearText:
                                        AdsHelper.clickCount++;
                                        Intent intent10 = new Intent(this.context, TextGenActivity.class);
                                        AdsHelper.showAd((MainActivity) this.context, intent10);
                                        return;
                                    case R.id.linearUrl:
                                        AdsHelper.clickCount++;
                                        Intent intent11 = new Intent(this.context, WebsiteUrlGenerateActivity.class);
                                        AdsHelper.showAd((MainActivity) this.context, intent11);
                                        return;
                                    case R.id.linearWifi:
                                        AdsHelper.clickCount++;
                                        Intent intent12 = new Intent(this.context, WiFiGenActivity.class);
                                        AdsHelper.showAd((MainActivity) this.context, intent12);
                                        return;
                                    // Every registered view has a case above, so this branch only
                                    // returns and leaves clickCount unchanged.
                                    default:
                                        return;
                                }
                        }
                }
            } else {
                // The barcode row is counted and routed like the switch cases, to
                // BarcodeGenActivity.
                AdsHelper.clickCount++;
                Intent intent13 = new Intent(this.context, BarcodeGenActivity.class);
                AdsHelper.showAd((MainActivity) this.context, intent13);
            }
        } else {
            // The settings icon goes through the same ad path as the generator rows instead of a
            // direct startActivity.
            AdsHelper.clickCount++;
            Intent intent14 = new Intent(this.context, SettingActivity.class);
            AdsHelper.showAd((MainActivity) this.context, intent14);
        }
    }
}
