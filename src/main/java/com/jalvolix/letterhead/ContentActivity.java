/*
 * Shows one stored letterhead as a full-screen page: onCreate reads the letterhead_id extra, loads
 * that row through ActiveAndroid and picks an HTML template asset by the row's letterhead type.
 * Each template path parses letterhead_N.html with jsoup and writes the row's fields into elements
 * looked up by id. It removes the wrapping block of each optional field that is empty, inserts the
 * body text as HTML, and loads the serialized page into the layout's WebView with the asset folder
 * as base URL. The bottom navigation then reuses the id: Preview opens PrintActivity directly,
 * while Edit and Export go through ContentMenuHandler, which reads the row kept in the letterhead
 * field.
 */
package com.jalvolix.letterhead;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.jalvolix.letterhead.models.Letterhead;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.IOException;
import java.io.InputStream;

import app.listeners.ExportDialogClickListener;

import io.reactivex.disposables.CompositeDisposable;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class ContentActivity extends AppCompatActivity {
    /**
     * Bound in onCreate before the template switch; its selection listener is attached only after
     * the page has been rendered.
     */
    public BottomNavigationView bottomNavigation;
    /**
     * Set once in onCreate from the database query; ContentMenuHandler reads its id when Edit is
     * tapped, so it must already be loaded by the time the navigation listener exists, which
     * onCreate's order ensures.
     */
    public Letterhead letterhead;
    /**
     * Zero matches no case in the template switch, so a row whose type is this value falls through
     * to the default branch and renders letterhead_1.html.
     */
    public static final int DEFAULT_TYPE = 0;
    /**
     * Reassigned from the layout by whichever render path runs; only one path runs per onCreate,
     * so it ends up holding the view that received the page.
     */
    public WebView webView;

    public ProgressDialog progressDialog;
    /**
     * Final, so the same container lives for the whole activity; onDestroy empties it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Builds the whole page synchronously on the main thread: window setup, the database lookup,
     * asset reading, HTML parsing and the WebView load all happen before this method returns.
     * setContentView must come first because every later step looks up views or the window's
     * decor.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        // On API 30 and above only the status bar is hidden through the insets controller; older
        // releases fall back to the legacy full-screen window flag, which also removes the status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = getWindow().getInsetsController();
            // The window may hand back no controller; the bar then simply stays visible rather
            // than failing.
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars());
            }
        } else {
            // Passing the same constant as value and mask sets just that flag bit and leaves every
            // other window flag unchanged.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        Intent intent = getIntent();

        // This value, not the loaded row's id, is what Preview later forwards to PrintActivity;
        // the two match whenever the lookup found a row.
        long letterheadId = intent.getLongExtra("letterhead_id", 0);

        // Builds a SELECT over the Letterhead table; the question mark is bound to letterheadId as
        // a query argument, so the id never becomes part of the SQL text.
        From entityQuery = new From(Letterhead.class, new Select());
        entityQuery.where("id = ?", letterheadId);
        // The letterhead_id extra must name a stored row. The result of b() is read on the
        // next lines without a null check, and a missing extra is looked up as id 0.
        letterhead = entityQuery.executeSingle();

        int type = letterhead.getLetterheadtype();

        // This is the value that steers the switch below; any type outside 1 to 23 takes the
        // default branch.
        int letterheadType = letterhead.getLetterheadtype();

        bottomNavigation = findViewById(R.id.bottomNavigationView);

        // Used only by the inline cases 2 to 6. If reading or parsing the asset throws, it stays
        // empty and that empty string is what the WebView loads, giving a blank page.
        String content = "";
      // Cases 1 and 7 to 23 delegate to renderTemplateN on this activity, while cases 2 to 6 build
      // the page inline with the same steps. Each case opens asset letterhead_N.html where N is
      // the type, so type 12 loads letterhead_12.html through renderTemplate12.
      switch (letterheadType) {
            case 1:
                // Passes this activity as the Context; the method reads assets through it but
                // finds the WebView through the activity's own layout.
                renderTemplate1(letterhead,this);
                break;
            // Template 2 handles company name plus every optional contact field including fax, the
            // logo and the body text.
            case 2: {
                // Each of these values is dereferenced by isEmpty below, so the row must hold
                // non-null strings for all of them; only the body text gets a null check.
                String phoneone=letterhead.getPhoneone();
                String phonetwo=letterhead.getPhonetwo();
                String email=letterhead.getEmail();
                String website=letterhead.getWebsite();
                String fax=letterhead.getFax();
                String address=letterhead.getAddress();
                String taxnumber=letterhead.getTaxnumber();
                String bodytext=letterhead.getBodytext();
                try {
                    // Opens the file from the APK assets; a missing asset throws IOException,
                    // which the catch below turns into an empty page.
                    InputStream inputStream = getAssets().open("letterhead_2.html");
                    // Decodes the stream as UTF-8; the empty base URI leaves relative URLs in the
                    // template as written, and the WebView later resolves them against the asset
                    // base URL.
                    Document document = Jsoup.parse(inputStream, "UTF-8", "");
                    // Written unconditionally, so letterhead_2.html must contain an element with
                    // id companyname. text() escapes markup, so a company name such as <b>Acme</b>
                    // shows its angle brackets literally.
                    document.getElementById("companyname").text(letterhead.getCompanyname());
                    // A non-empty number fills the phonenumberone element; an empty one deletes
                    // the whole phonenumberonelayout block, so its label and spacing vanish too.
                    // Each later optional field follows the same fill-or-remove pairing of an id
                    // and its id-plus-layout wrapper.
                    if(!phoneone.isEmpty()){
                        document.getElementById("phonenumberone").text(letterhead.getPhoneone());
                    }
                    else{
                        document.getElementById("phonenumberonelayout").remove();
                    }
                    if(!phonetwo.isEmpty()){
                        document.getElementById("phonenumbertwo").text(letterhead.getPhonetwo());
                    }
                    else{
                        document.getElementById("phonenumbertwolayout").remove();
                    }
                    if(!email.isEmpty()){
                        document.getElementById("email").text(letterhead.getEmail());
                    }
                    else{
                        document.getElementById("emaillayout").remove();
                    }
                    if(!website.isEmpty()){
                        document.getElementById("website").text(letterhead.getWebsite());
                    }
                    else{
                        document.getElementById("websitelayout").remove();
                    }
                    // Fax is part of this template's field set; an empty fax removes faxlayout,
                    // and the template must contain both ids for the branch that runs.
                    if(!fax.isEmpty()){
                        document.getElementById("fax").text(letterhead.getFax());
                    }
                    else{
                        document.getElementById("faxlayout").remove();
                    }
                    if(!address.isEmpty()){
                        document.getElementById("address").text(letterhead.getAddress());
                    }
                    else{
                        document.getElementById("addresslayout").remove();
                    }
                    if(!taxnumber.isEmpty()){
                        document.getElementById("taxnumber").text(letterhead.getTaxnumber());
                    }
                    else{
                        document.getElementById("taxnumberlayout").remove();
                    }
                    // The logo string goes into the src attribute of thumbnail as stored; a
                    // relative value resolves against the asset base URL. An empty logo removes
                    // logolayout, taking the image element with it.
                    if(!letterhead.getLogo().isEmpty()){
                        document.getElementById("thumbnail").attr("src",letterhead.getLogo());
                    }
                    else{
                        document.getElementById("logolayout").remove();
                    }
                    // Body text uses html(), not text(), so stored markup is parsed and rendered:
                    // a body of <p>Dear Sir</p> becomes a paragraph. When it is null or empty,
                    // bodycontent keeps whatever the template itself holds.
                    if (bodytext != null && !bodytext.isEmpty()) {
                        document.getElementById("bodycontent").html(letterhead.getBodytext());
                    }
                    // outerHtml serializes the whole document, head included, so the template's
                    // styles and scripts travel with the filled-in fields.
                    content = document.outerHtml();
                } catch (IOException e) {
                    // The failure is only printed; execution continues to the WebView setup with
                    // content still empty.
                    e.printStackTrace();
                }

                // Render the HTML in the WebView
                webView = findViewById(R.id.webView);
                // configure is this package's settings helper; the WebSettings it returns are
                // adjusted further below before anything is loaded.
                WebSettings webSettings = WebViewSettings.configure(webView,true,true,true,true);
                webSettings.setAllowFileAccess(true);
                // Hides the on-screen zoom buttons; whether pinch zoom itself works depends on
                // what configure enabled.
                webSettings.setDisplayZoomControls(false);
                // Lets script in the page call window.open without a user gesture.
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                // LOAD_DEFAULT applies normal HTTP cache rules to any network resources the page
                // references.
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                // These two flags only govern requests made by JavaScript in a page whose origin
                // is a file URL. Both are off, so such scripts read no other file URL and reach no
                // other origin. Plain img and link loads are not affected.
                webSettings.setAllowFileAccessFromFileURLs(false);
                webSettings.setAllowUniversalAccessFromFileURLs(false);
                webView.loadDataWithBaseURL( "file:///android_asset/.", content, "text/html", "UTF-8",null);
                break;
            }
            // Template 3 writes every contact field with no emptiness check, so an empty value
            // leaves its block in the page with blank text; only the logo is conditional. It also
            // fills name and designation.
            case 3: {
                try {
                    InputStream inputStream = getAssets().open("letterhead_3.html");
                    Document document = Jsoup.parse(inputStream, "UTF-8", "");
                    // All ten elements from companyname to taxnumber must exist in
                    // letterhead_3.html, and each getter must return a string, since jsoup's
                    // text() does not accept null.
                    document.getElementById("companyname").text(letterhead.getCompanyname());
                    document.getElementById("name").text(letterhead.getName());
                    document.getElementById("designation").text(letterhead.getDesignation());
                    document.getElementById("phonenumberone").text(letterhead.getPhoneone());
                    document.getElementById("phonenumbertwo").text(letterhead.getPhonetwo());
                    document.getElementById("email").text(letterhead.getEmail());
                    document.getElementById("website").text(letterhead.getWebsite());
                    document.getElementById("fax").text(letterhead.getFax());
                    document.getElementById("address").text(letterhead.getAddress());
                    document.getElementById("taxnumber").text(letterhead.getTaxnumber());
                    // The logo is the one field here whose block can be removed; an empty logo
                    // deletes logolayout.
                    if(!letterhead.getLogo().isEmpty()){
                        document.getElementById("thumbnail").attr("src",letterhead.getLogo());
                    }
                    else{
                        document.getElementById("logolayout").remove();
                    }
                    // Unlike the other inline cases, the body text is read inside the try, after
                    // the asset has been parsed; the null check guards only this value.
                    String bodytext=letterhead.getBodytext();
                    if (bodytext != null && !bodytext.isEmpty()) {
                        document.getElementById("bodycontent").html(letterhead.getBodytext());
                    }
                    // Serializes the filled document; reaching this line means no lookup above
                    // came back empty.
                    content = document.outerHtml();
                } catch (IOException e) {
                    // On failure content stays empty and the WebView below still loads, showing
                    // nothing.
                    e.printStackTrace();
                }

                // Render the HTML in the WebView
                webView = findViewById(R.id.webView);
                // Same settings sequence as the other templates, so any page loaded here sees the
                // same file and script permissions.
                WebSettings webSettings = WebViewSettings.configure(webView,true,true,true,true);
                webSettings.setAllowFileAccess(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                webSettings.setAllowFileAccessFromFileURLs(false);
                webSettings.setAllowUniversalAccessFromFileURLs(false);
                // Relative references in letterhead_3.html resolve inside the asset folder through
                // this base URL.
                webView.loadDataWithBaseURL( "file:///android_asset/.", content, "text/html", "UTF-8",null);
                break;
            }
            // Template 4 handles the optional contact fields without fax; the fax value is neither
            // read nor written, so letterhead_4.html needs no fax ids.
            case 4: {
                // Every value except the body text is tested with isEmpty, so the row must hold
                // non-null strings for them.
                String phoneone=letterhead.getPhoneone();
                String phonetwo=letterhead.getPhonetwo();
                String email=letterhead.getEmail();
                String website=letterhead.getWebsite();
                String address=letterhead.getAddress();
                String taxnumber=letterhead.getTaxnumber();
                String bodytext=letterhead.getBodytext();
                try {
                    InputStream inputStream = getAssets().open("letterhead_4.html");
                    Document document = Jsoup.parse(inputStream, "UTF-8", "");
                    // Company name is always written; the fill-or-remove checks below cover the
                    // remaining fields.
                    document.getElementById("companyname").text(letterhead.getCompanyname());

                    // Example: a row with only phoneone and email set keeps those two blocks and
                    // removes phonenumbertwolayout, websitelayout, addresslayout and
                    // taxnumberlayout.
                    if(!phoneone.isEmpty()){
                        document.getElementById("phonenumberone").text(letterhead.getPhoneone());
                    }
                    else{
                        document.getElementById("phonenumberonelayout").remove();
                    }
                    if(!phonetwo.isEmpty()){
                        document.getElementById("phonenumbertwo").text(letterhead.getPhonetwo());
                    }
                    else{
                        document.getElementById("phonenumbertwolayout").remove();
                    }
                    if(!email.isEmpty()){
                        document.getElementById("email").text(letterhead.getEmail());
                    }
                    else{
                        document.getElementById("emaillayout").remove();
                    }
                    if(!website.isEmpty()){
                        document.getElementById("website").text(letterhead.getWebsite());
                    }
                    else{
                        document.getElementById("websitelayout").remove();
                    }
                    if(!address.isEmpty()){
                        document.getElementById("address").text(letterhead.getAddress());
                    }
                    else{
                        document.getElementById("addresslayout").remove();
                    }
                    if(!taxnumber.isEmpty()){
                        document.getElementById("taxnumber").text(letterhead.getTaxnumber());
                    }
                    else{
                        document.getElementById("taxnumberlayout").remove();
                    }
                    // An empty logo removes logolayout; otherwise thumbnail's src takes the stored
                    // string unchanged.
                    if(!letterhead.getLogo().isEmpty()){
                        document.getElementById("thumbnail").attr("src",letterhead.getLogo());
                    }
                    else{
                        document.getElementById("logolayout").remove();
                    }
                    // Markup in the body is rendered as HTML because html() parses it into child
                    // nodes.
                    if (bodytext != null && !bodytext.isEmpty()) {
                        document.getElementById("bodycontent").html(letterhead.getBodytext());
                    }
                    // The serialized page replaces the empty default only when every step above
                    // succeeded.
                    content = document.outerHtml();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Render the HTML in the WebView
                webView = findViewById(R.id.webView);
                // The settings returned by configure are tuned below; the order of these setters
                // does not matter since nothing is loaded until the last line.
                WebSettings webSettings = WebViewSettings.configure(webView,true,true,true,true);
                webSettings.setAllowFileAccess(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setAllowFileAccessFromFileURLs(false);
                webSettings.setAllowUniversalAccessFromFileURLs(false);
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                // Loads the finished page with the asset folder as base, so template-relative
                // files resolve there.
                webView.loadDataWithBaseURL( "file:///android_asset/.", content, "text/html", "UTF-8",null);
                break;
            }
            // Template 5 takes the same field set as template 4 against letterhead_5.html; a fax
            // stored on the row never appears on this layout.
            case 5: {
                String phoneone=letterhead.getPhoneone();
                String phonetwo=letterhead.getPhonetwo();
                String email=letterhead.getEmail();
                String website=letterhead.getWebsite();
                String address=letterhead.getAddress();
                String taxnumber=letterhead.getTaxnumber();
                String bodytext=letterhead.getBodytext();
                try {
                    InputStream inputStream = getAssets().open("letterhead_5.html");
                    Document document = Jsoup.parse(inputStream, "UTF-8", "");
                    // Company name is the one field written without a check in this case.
                    document.getElementById("companyname").text(letterhead.getCompanyname());
                    // Each optional value here is paired with a layout wrapper that is deleted
                    // when the value is empty, so the asset must carry both ids per field.
                    if(!phoneone.isEmpty()){
                        document.getElementById("phonenumberone").text(letterhead.getPhoneone());
                    }
                    else{
                        document.getElementById("phonenumberonelayout").remove();
                    }
                    if(!phonetwo.isEmpty()){
                        document.getElementById("phonenumbertwo").text(letterhead.getPhonetwo());
                    }
                    else{
                        document.getElementById("phonenumbertwolayout").remove();
                    }
                    if(!email.isEmpty()){
                        document.getElementById("email").text(letterhead.getEmail());
                    }
                    else{
                        document.getElementById("emaillayout").remove();
                    }
                    if(!website.isEmpty()){
                        document.getElementById("website").text(letterhead.getWebsite());
                    }
                    else{
                        document.getElementById("websitelayout").remove();
                    }
                    if(!address.isEmpty()){
                        document.getElementById("address").text(letterhead.getAddress());
                    }
                    else{
                        document.getElementById("addresslayout").remove();
                    }
                    if(!taxnumber.isEmpty()){
                        document.getElementById("taxnumber").text(letterhead.getTaxnumber());
                    }
                    else{
                        document.getElementById("taxnumberlayout").remove();
                    }
                    // A set logo fills thumbnail's src; an empty one drops logolayout from the
                    // page.
                    if(!letterhead.getLogo().isEmpty()){
                        document.getElementById("thumbnail").attr("src",letterhead.getLogo());
                    }
                    else{
                        document.getElementById("logolayout").remove();
                    }
                    // Null or empty body text leaves bodycontent as the template defines it;
                    // anything else is parsed as HTML.
                    if (bodytext != null && !bodytext.isEmpty()) {
                        document.getElementById("bodycontent").html(letterhead.getBodytext());
                    }
                    content = document.outerHtml();
                } catch (IOException e) {
                    // A failed asset read leaves content empty, so the WebView shows a blank page
                    // rather than a partial one.
                    e.printStackTrace();
                }

                // Render the HTML in the WebView
                webView = findViewById(R.id.webView);
                // WebView settings for this template match the other paths.
                WebSettings webSettings = WebViewSettings.configure(webView,true,true,true,true);
                webSettings.setAllowFileAccess(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setAllowFileAccessFromFileURLs(false);
                webSettings.setAllowUniversalAccessFromFileURLs(false);
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                webView.loadDataWithBaseURL( "file:///android_asset/.", content, "text/html", "UTF-8",null);
                break;
            }
            // Template 6 is the only inline case that fills name and designation together with
            // every optional contact field, fax included.
            case 6: {
                String phoneone=letterhead.getPhoneone();
                String phonetwo=letterhead.getPhonetwo();
                String email=letterhead.getEmail();
                String website=letterhead.getWebsite();
                String fax=letterhead.getFax();
                String address=letterhead.getAddress();
                String taxnumber=letterhead.getTaxnumber();
                String bodytext=letterhead.getBodytext();
                try {
                    InputStream inputStream = getAssets().open("letterhead_6.html");
                    Document document = Jsoup.parse(inputStream, "UTF-8", "");
                    document.getElementById("companyname").text(letterhead.getCompanyname());

                    // Name and designation are written without an emptiness check, so their
                    // elements stay in the page even when the row leaves them blank.
                    document.getElementById("name").text(letterhead.getName());

                    document.getElementById("designation").text(letterhead.getDesignation());

                    if(!phoneone.isEmpty()){
                        document.getElementById("phonenumberone").text(letterhead.getPhoneone());
                    }
                    else{
                        document.getElementById("phonenumberonelayout").remove();
                    }
                    if(!phonetwo.isEmpty()){
                        document.getElementById("phonenumbertwo").text(letterhead.getPhonetwo());
                    }
                    else{
                        document.getElementById("phonenumbertwolayout").remove();
                    }
                    if(!email.isEmpty()){
                        document.getElementById("email").text(letterhead.getEmail());
                    }
                    else{
                        document.getElementById("emaillayout").remove();
                    }
                    if(!website.isEmpty()){
                        document.getElementById("website").text(letterhead.getWebsite());
                    }
                    else{
                        document.getElementById("websitelayout").remove();
                    }
                    // Fax follows the fill-or-remove rule: a blank fax deletes faxlayout from
                    // letterhead_6.html.
                    if(!fax.isEmpty()){
                        document.getElementById("fax").text(letterhead.getFax());
                    }
                    else{
                        document.getElementById("faxlayout").remove();
                    }
                    if(!address.isEmpty()){
                        document.getElementById("address").text(letterhead.getAddress());
                    }
                    else{
                        document.getElementById("addresslayout").remove();
                    }
                    if(!taxnumber.isEmpty()){
                        document.getElementById("taxnumber").text(letterhead.getTaxnumber());
                    }
                    else{
                        document.getElementById("taxnumberlayout").remove();
                    }
                    // Logo handling matches the other templates: src set when present, logolayout
                    // removed when empty.
                    if(!letterhead.getLogo().isEmpty()){
                        document.getElementById("thumbnail").attr("src",letterhead.getLogo());
                    }
                    else{
                        document.getElementById("logolayout").remove();
                    }
                    // The body goes in as parsed HTML, so formatting stored in it survives into
                    // the page.
                    if (bodytext != null && !bodytext.isEmpty()) {
                        document.getElementById("bodycontent").html(letterhead.getBodytext());
                    }
                    // Serializing the full document keeps the template's head content alongside
                    // the filled fields.
                    content = document.outerHtml();
                } catch (IOException e) {
                    // Only printed; content remains empty for the load below.
                    e.printStackTrace();
                }

                // Render the HTML in the WebView
                webView = findViewById(R.id.webView);
                // Settings are applied before loading so the page's first render already uses
                // them.
                WebSettings webSettings = WebViewSettings.configure(webView,true,true,true,true);
                webSettings.setAllowFileAccess(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                webSettings.setAllowFileAccessFromFileURLs(false);
                webSettings.setAllowUniversalAccessFromFileURLs(false);
                // The page loads with the asset folder as its base URL and about:blank as its
                // history entry.
                webView.loadDataWithBaseURL( "file:///android_asset/.", content, "text/html", "UTF-8",null);
                break;
            }
            case 7:
                // Template 7 uses the optional contact fields without fax.
                renderTemplate7(letterhead,this);
                break;
            case 8:
                // Template 8 adds name and designation and leaves the logo untouched.
                renderTemplate8(letterhead,this);
                break;
          case 9:
              // Template 9 matches template 7's field set.
              renderTemplate9(letterhead,this);
              break;
          case 10:
              // Template 10 handles a single phone number.
              renderTemplate10(letterhead,this);
              break;
          case 11:
              // Template 11 includes fax but leaves the logo untouched.
              renderTemplate11(letterhead,this);
              break;
          case 12:
              renderTemplate12(letterhead,this);
              break;
          case 13:
              // Template 13 logs the logo value when one is set.
              renderTemplate13(letterhead,this);
              break;
          case 14:
              // Template 14 handles a single phone number, like template 10.
              renderTemplate14(letterhead,this);
              break;
          case 15:
              renderTemplate15(letterhead,this);
              break;
          case 16:
              renderTemplate16(letterhead,this);
              break;
          case 17:
              renderTemplate17(letterhead,this);
              break;
          case 18:
              renderTemplate18(letterhead,this);
              break;
          case 19:
              renderTemplate19(letterhead,this);
              break;
          case 20:
              renderTemplate20(letterhead,this);
              break;
          case 21:
              // Template 21 adds name and designation to the field set.
              renderTemplate21(letterhead,this);
              break;
          case 22:
              renderTemplate22(letterhead,this);
              break;
            case 23:
                renderTemplate23(letterhead,this);
                break;
            // Any other type, for example 0 or 24, renders letterhead_1.html, so a stored type
            // outside the known range still shows a page.
            default:
                renderTemplate1(letterhead,this);
                break;
        }


        // Attached after rendering. Returning true marks the tapped item as selected in the bar;
        // returning false leaves the selection unchanged.
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Handle bottom navigation menu item selection here
                switch (menuItem.getItemId()) {
                    // Preview opens PrintActivity with the id taken from this activity's intent,
                    // under the same letterhead_id key.
                    case R.id.preview:
                        Intent intent = new Intent(ContentActivity.this, PrintActivity.class);
                        intent.putExtra("letterhead_id", letterheadId);
                        startActivity(intent);
                        return true;
                    // Edit and Export share one path: a fresh ContentMenuHandler per tap decides
                    // between them by item id, and its true result marks the item selected.
                    case R.id.edit:
                    case R.id.export:
                        return new ContentMenuHandler(ContentActivity.this).onMenuItemClick(menuItem);
                }
                // Any other item id is not handled and the bar keeps its previous selection.
                return false;
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the tracked resources without marking the group as disposed
        disposables.clear();
    }

    /**
     * The bottom navigation's Edit and Export: Edit opens the body editor for the same letterhead,
     * Export asks for the format and hands the choice to ExportDialogClickListener.
     */
    public static final class ContentMenuHandler implements MenuItem.OnMenuItemClickListener {
        /**
         * Set once in the constructor; gives both branches a Context and the row loaded in
         * onCreate.
         */
        public final ContentActivity activity;

        public ContentMenuHandler(ContentActivity activity) {
            this.activity = activity;
        }

        /**
         * Any item other than R.id.edit is treated as Export, so passing an unrelated item also
         * opens the export chooser. Both branches report the click as consumed.
         */
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.edit) {
                // Opens the editor for the row already shown, under the same letterhead_id key
                // this activity reads.
                Intent intent = new Intent(activity, EditorActivity.class);
                intent.putExtra("letterhead_id", activity.letterhead.getId());
                activity.startActivity(intent);
            } else {
                // setItems lists the export_options array and reports the tapped position to the
                // listener, so the listener's handling must follow that array's order. The
                // listener receives this handler, reaching the activity through its public field.
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.title_activity_export)
                        .setItems(R.array.export_options, new ExportDialogClickListener(this))
                        .show();
            }
            return true;
        }
    }
    /**
     * Fills letterhead_1.html with company name, every optional contact field including fax, the
     * logo and the body text, then loads it into the WebView; it also serves as the fallback for
     * unknown types. The letterhead parameter hides the field of the same name, so the method
     * renders whichever row it is given. The Context only supplies assets; the WebView comes from
     * this activity's layout.
     */
    public final void renderTemplate1(Letterhead letterhead, Context context) {
        // All of these but the body text meet an unguarded isEmpty, so each must be non-null.
        String phoneone=letterhead.getPhoneone();
        String phonetwo=letterhead.getPhonetwo();
        String email=letterhead.getEmail();
        String website=letterhead.getWebsite();
        String fax=letterhead.getFax();
        String address=letterhead.getAddress();
        String taxnumber=letterhead.getTaxnumber();
        String bodytext=letterhead.getBodytext();
        // Stays empty if the asset cannot be read, so the WebView would load a blank page.
        String content = "";
        try {
            // Reads through the Context passed in rather than this activity, which is the same
            // object when called from onCreate.
            InputStream inputStream = context.getAssets().open("letterhead_1.html");
            Document document = Jsoup.parse(inputStream, "UTF-8", "");
            document.getElementById("companyname").text(letterhead.getCompanyname());
          // Example: a row with phoneone set and phonetwo empty fills phonenumberone and removes
          // phonenumbertwolayout entirely.
          if(!phoneone.isEmpty()){
              document.getElementById("phonenumberone").text(letterhead.getPhoneone());
          }
          else{
              document.getElementById("phonenumberonelayout").remove();
          }
            if(!phonetwo.isEmpty()){
                document.getElementById("phonenumbertwo").text(letterhead.getPhonetwo());
            }
            else{
                document.getElementById("phonenumbertwolayout").remove();
            }
            if(!email.isEmpty()){
                document.getElementById("email").text(letterhead.getEmail());
            }
            else{
                document.getElementById("emaillayout").remove();
            }
            if(!website.isEmpty()){
                document.getElementById("website").text(letterhead.getWebsite());
            }
            else{
                document.getElementById("websitelayout").remove();
            }
            // Fax belongs to template 1's field set; blank removes faxlayout.
            if(!fax.isEmpty()){
                document.getElementById("fax").text(letterhead.getFax());
            }
            else{
                document.getElementById("faxlayout").remove();
            }
            if(!address.isEmpty()){
                document.getElementById("address").text(letterhead.getAddress());
            }
            else{
                document.getElementById("addresslayout").remove();
            }
            if(!taxnumber.isEmpty()){
                document.getElementById("taxnumber").text(letterhead.getTaxnumber());
            }
            else{
                document.getElementById("taxnumberlayout").remove();
            }
            // The logo string becomes thumbnail's src unchanged; when it is empty, logolayout and
            // the image inside it are deleted.
            if(!letterhead.getLogo().isEmpty()){
                document.getElementById("thumbnail").attr("src",letterhead.getLogo());
            }
            else{
                document.getElementById("logolayout").remove();
            }
            // html() parses stored markup, so the body keeps its formatting; a null or empty body
            // leaves the template's own bodycontent.
            if (bodytext != null && !bodytext.isEmpty()) {
                document.getElementById("bodycontent").html(letterhead.getBodytext());
            }
            // Serializes the whole document, head included, into the string handed to the WebView.
            content = document.outerHtml();
        } catch (IOException e) {
            // The exception is only printed; the method still sets up the WebView and loads the
            // empty content.
            e.printStackTrace();
        }

        // Render the HTML in the WebView
        webView = findViewById(R.id.webView);
        // The returned settings are tuned further before the page is loaded.
        WebSettings webSettings = WebViewSettings.configure(webView,true,true,true,true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.loadDataWithBaseURL( "file:///android_asset/.", content, "text/html", "UTF-8",null);

    }

    /**
     * Renders letterhead_7.html with company name, both phones, email, website, address, tax
     * number, logo and body; fax is left out of this template entirely.
     */
    public final void renderTemplate7(Letterhead letterhead, Context context) {
        // Every value except the body must be non-null, since isEmpty is called on each.
        String phoneone=letterhead.getPhoneone();
        String phonetwo=letterhead.getPhonetwo();
        String email=letterhead.getEmail();
        String website=letterhead.getWebsite();
        String address=letterhead.getAddress();
        String taxnumber=letterhead.getTaxnumber();
        String bodytext=letterhead.getBodytext();
        String content = "";
        try {
            // A missing asset throws IOException, handled below by printing it.
            InputStream inputStream = context.getAssets().open("letterhead_7.html");
            Document document = Jsoup.parse(inputStream, "UTF-8", "");
            document.getElementById("companyname").text(letterhead.getCompanyname());
            // Each contact value fills its element or removes its layout wrapper; for example an
            // empty website deletes websitelayout.
            if(!phoneone.isEmpty()){
                document.getElementById("phonenumberone").text(letterhead.getPhoneone());
            }
            else{
                document.getElementById("phonenumberonelayout").remove();
            }
            if(!phonetwo.isEmpty()){
                document.getElementById("phonenumbertwo").text(letterhead.getPhonetwo());
            }
            else{
                document.getElementById("phonenumbertwolayout").remove();
            }
            if(!email.isEmpty()){
                document.getElementById("email").text(letterhead.getEmail());
            }
            else{
                document.getElementById("emaillayout").remove();
            }
            if(!website.isEmpty()){
                document.getElementById("website").text(letterhead.getWebsite());
            }
            else{
                document.getElementById("websitelayout").remove();
            }
            if(!address.isEmpty()){
                document.getElementById("address").text(letterhead.getAddress());
            }
            else{
                document.getElementById("addresslayout").remove();
            }
            if(!taxnumber.isEmpty()){
                document.getElementById("taxnumber").text(letterhead.getTaxnumber());
            }
            else{
                document.getElementById("taxnumberlayout").remove();
            }
            // A set logo goes into thumbnail's src; an empty one removes logolayout.
            if(!letterhead.getLogo().isEmpty()){
                document.getElementById("thumbnail").attr("src",letterhead.getLogo());
            }
            else{
                document.getElementById("logolayout").remove();
            }
            // The body is inserted as parsed HTML when present.
            if (bodytext != null && !bodytext.isEmpty()) {
                document.getElementById("bodycontent").html(letterhead.getBodytext());
            }
            // Replaces the empty default only after every lookup above succeeded.
            content = document.outerHtml();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Render the HTML in the WebView
        webView = findViewById(R.id.webView);
        // Same permission and cache settings as the other render methods.
        WebSettings webSettings = WebViewSettings.configure(webView,true,true,true,true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Relative references resolve inside the asset folder through the base URL.
        webView.loadDataWithBaseURL( "file:///android_asset/.", content, "text/html", "UTF-8",null);
    }
    /**
     * Renders letterhead_8.html with name, designation, every contact field including fax, and the
     * body. It has no logo step, so thumbnail and logolayout keep whatever the asset itself
     * contains even when the row has a logo.
     */
    public final void renderTemplate8(Letterhead letterhead, Context context) {
        String phoneone=letterhead.getPhoneone();
        String phonetwo=letterhead.getPhonetwo();
        String email=letterhead.getEmail();
        String website=letterhead.getWebsite();
        String fax=letterhead.getFax();
        String address=letterhead.getAddress();
        String taxnumber=letterhead.getTaxnumber();
        String bodytext=letterhead.getBodytext();
        String content = "";
        try {
            InputStream inputStream = context.getAssets().open("letterhead_8.html");
            Document document = Jsoup.parse(inputStream, "UTF-8", "");
            document.getElementById("companyname").text(letterhead.getCompanyname());
            // Name and designation are written with no emptiness check, so their elements stay in
            // the page when blank, and the asset must contain both ids.
            document.getElementById("name").text(letterhead.getName());
            document.getElementById("designation").text(letterhead.getDesignation());
            // Example: a row with only fax and address set keeps faxlayout and addresslayout and
            // removes the two phone, email, website and tax number layouts.
            if(!phoneone.isEmpty()) {
                document.getElementById("phonenumberone").text(letterhead.getPhoneone());
            }
            else{
                document.getElementById("phonenumberonelayout").remove();
            }
            if(!phonetwo.isEmpty()) {
                document.getElementById("phonenumbertwo").text(letterhead.getPhonetwo());
            }
            else{
                document.getElementById("phonenumbertwolayout").remove();
            }
            if(!email.isEmpty()) {
                document.getElementById("email").text(letterhead.getEmail());
            }
            else{
                document.getElementById("emaillayout").remove();
            }
            if(!website.isEmpty()) {
                document.getElementById("website").text(letterhead.getWebsite());
            }
            else{
                document.getElementById("websitelayout").remove();
            }
            if(!fax.isEmpty()) {
                document.getElementById("fax").text(letterhead.getFax());
            }
            else{
                document.getElementById("faxlayout").remove();
            }
            if(!address.isEmpty()) {
                document.getElementById("address").text(letterhead.getAddress());
            }
            else{
                document.getElementById("addresslayout").remove();
            }
            if(!taxnumber.isEmpty()) {
                document.getElementById("taxnumber").text(letterhead.getTaxnumber());
            }
            else{
                document.getElementById("taxnumberlayout").remove();
            }
            // Body text is the only field checked for null before use.
            if (bodytext != null && !bodytext.isEmpty()) {
                document.getElementById("bodycontent").html(letterhead.getBodytext());
            }
            // Serialization includes the head so the template's styling travels with the content.
            content = document.outerHtml();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Render the HTML in the WebView
        webView = findViewById(R.id.webView);
      // configure's result is adjusted below with the same file, script and cache settings as
      // elsewhere.
      WebSettings webSettings = WebViewSettings.configure(webView,true,true,true,true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Loads into this activity's WebView; the page's history entry is about:blank.
        webView.loadDataWithBaseURL( "file:///android_asset/.", content, "text/html", "UTF-8",null);
    }
  /**
   * Renders letterhead_9.html with the same field set as template 7: no fax, with logo and body.
   */
  public final void renderTemplate9(Letterhead letterhead, Context context) {
      // These values feed isEmpty directly, so only the body text may be null.
      String phoneone=letterhead.getPhoneone();
      String phonetwo=letterhead.getPhonetwo();
      String email=letterhead.getEmail();
      String website=letterhead.getWebsite();
      String address=letterhead.getAddress();
      String taxnumber=letterhead.getTaxnumber();
      String bodytext=letterhead.getBodytext();
      String content = "";
      try {
          InputStream inputStream = context.getAssets().open("letterhead_9.html");
          Document document = Jsoup.parse(inputStream, "UTF-8", "");
          document.getElementById("companyname").text(letterhead.getCompanyname());
          // Phone one fills phonenumberone or, when blank, removes phonenumberonelayout; each
          // later contact field follows the same pairing.
          if(!phoneone.isEmpty()){
              document.getElementById("phonenumberone").text(letterhead.getPhoneone());
          }
          else{
              document.getElementById("phonenumberonelayout").remove();
          }
          if(!phonetwo.isEmpty()){
              document.getElementById("phonenumbertwo").text(letterhead.getPhonetwo());
          }
          else{
              document.getElementById("phonenumbertwolayout").remove();
          }
          if(!email.isEmpty()){
              document.getElementById("email").text(letterhead.getEmail());
          }
          else{
              document.getElementById("emaillayout").remove();
          }
          if(!website.isEmpty()){
              document.getElementById("website").text(letterhead.getWebsite());
          }
          else{
              document.getElementById("websitelayout").remove();
          }
          if(!address.isEmpty()){
              document.getElementById("address").text(letterhead.getAddress());
          }
          else{
              document.getElementById("addresslayout").remove();
          }
          if(!taxnumber.isEmpty()){
              document.getElementById("taxnumber").text(letterhead.getTaxnumber());
          }
          else{
              document.getElementById("taxnumberlayout").remove();
          }
          // Logo present sets thumbnail's src; logo empty removes the whole logolayout block.
          if(!letterhead.getLogo().isEmpty()){
              document.getElementById("thumbnail").attr("src",letterhead.getLogo());
          }
          else{
              document.getElementById("logolayout").remove();
          }
          // Markup in the body is parsed and kept, since html() is used rather than text().
          if (bodytext != null && !bodytext.isEmpty()) {
              document.getElementById("bodycontent").html(letterhead.getBodytext());
          }

          // The finished document becomes the page string only if nothing above threw.
          content = document.outerHtml();
      } catch (IOException e) {
          // Printing is the whole handling; the empty content still reaches the WebView.
          e.printStackTrace();
      }

      // Render the HTML in the WebView
      webView = findViewById(R.id.webView);
      // Settings are applied before the load so the first render uses them.
      WebSettings webSettings = WebViewSettings.configure(webView,true,true,true,true);
      webSettings.setAllowFileAccess(true);
      webSettings.setDisplayZoomControls(false);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
      webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
      webSettings.setAllowFileAccessFromFileURLs(false);
      webSettings.setAllowUniversalAccessFromFileURLs(false);
      webView.loadDataWithBaseURL( "file:///android_asset/.", content, "text/html", "UTF-8",null);
  }
  /**
   * Renders letterhead_10.html with a single phone number; phonetwo and fax on the row are
   * ignored, so the asset needs no ids for them.
   */
  public final void renderTemplate10(Letterhead letterhead, Context context) {
      // Only the first phone is read; a second number stored on the row never appears on this
      // template.
      String phoneone=letterhead.getPhoneone();
      String email=letterhead.getEmail();
      String website=letterhead.getWebsite();
      String address=letterhead.getAddress();
      String taxnumber=letterhead.getTaxnumber();
      String bodytext=letterhead.getBodytext();
      String content = "";
      try {
          InputStream inputStream = context.getAssets().open("letterhead_10.html");
          Document document = Jsoup.parse(inputStream, "UTF-8", "");
          document.getElementById("companyname").text(letterhead.getCompanyname());
          // Example: an empty phoneone removes phonenumberonelayout, leaving the page with no
          // phone line at all.
          if(!phoneone.isEmpty()){
              document.getElementById("phonenumberone").text(letterhead.getPhoneone());
          }
          else{
              document.getElementById("phonenumberonelayout").remove();
          }
          if(!email.isEmpty()){
              document.getElementById("email").text(letterhead.getEmail());
          }
          else{
              document.getElementById("emaillayout").remove();
          }
          if(!website.isEmpty()){
              document.getElementById("website").text(letterhead.getWebsite());
          }
          else{
              document.getElementById("websitelayout").remove();
          }
          if(!address.isEmpty()){
              document.getElementById("address").text(letterhead.getAddress());
          }
          else{
              document.getElementById("addresslayout").remove();
          }
          if(!taxnumber.isEmpty()){
              document.getElementById("taxnumber").text(letterhead.getTaxnumber());
          }
          else{
              document.getElementById("taxnumberlayout").remove();
          }
          // An empty logo drops logolayout; otherwise thumbnail points at the stored logo string.
          if(!letterhead.getLogo().isEmpty()){
              document.getElementById("thumbnail").attr("src",letterhead.getLogo());
          }
          else{
              document.getElementById("logolayout").remove();
          }
          // Null or empty body leaves bodycontent untouched.
          if (bodytext != null && !bodytext.isEmpty()) {
              document.getElementById("bodycontent").html(letterhead.getBodytext());
          }

          // Serializes the filled document for the WebView.
          content = document.outerHtml();
      } catch (IOException e) {
          e.printStackTrace();
      }

      // Render the HTML in the WebView
      webView = findViewById(R.id.webView);
     // The same settings sequence as the other templates follows.
     WebSettings webSettings = WebViewSettings.configure(webView,true,true,true,true);
      webSettings.setAllowFileAccess(true);
      webSettings.setDisplayZoomControls(false);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
      webSettings.setAllowFileAccessFromFileURLs(false);
      webSettings.setAllowUniversalAccessFromFileURLs(false);
      webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
      // Loads with the asset folder as base so relative template resources resolve.
      webView.loadDataWithBaseURL( "file:///android_asset/.", content, "text/html", "UTF-8",null);
  }
  /**
   * Renders letterhead_11.html with every contact field including fax and the body, but no logo
   * step, so the asset's own thumbnail content is shown unchanged.
   */
  public final void renderTemplate11(Letterhead letterhead, Context context) {
      // Each value except the body meets an unguarded isEmpty, so the row must hold strings for
      // them.
      String phoneone=letterhead.getPhoneone();
      String phonetwo=letterhead.getPhonetwo();
      String email=letterhead.getEmail();
      String website=letterhead.getWebsite();
      String fax=letterhead.getFax();
      String address=letterhead.getAddress();
      String taxnumber=letterhead.getTaxnumber();
      String bodytext=letterhead.getBodytext();
      String content = "";
      try {
          InputStream inputStream = context.getAssets().open("letterhead_11.html");
          Document document = Jsoup.parse(inputStream, "UTF-8", "");
          document.getElementById("companyname").text(letterhead.getCompanyname());
          // Fill-or-remove per field: a blank value deletes the element's wrapping layout block.
          if(!phoneone.isEmpty()){
              document.getElementById("phonenumberone").text(letterhead.getPhoneone());
          }
          else{
              document.getElementById("phonenumberonelayout").remove();
          }
          if(!phonetwo.isEmpty()){
              document.getElementById("phonenumbertwo").text(letterhead.getPhonetwo());
          }
          else{
              document.getElementById("phonenumbertwolayout").remove();
          }
          if(!email.isEmpty()){
              document.getElementById("email").text(letterhead.getEmail());
          }
          else{
              document.getElementById("emaillayout").remove();
          }
          if(!website.isEmpty()){
              document.getElementById("website").text(letterhead.getWebsite());
          }
          else{
              document.getElementById("websitelayout").remove();
          }
          // Fax is included here; blank fax removes faxlayout.
          if(!fax.isEmpty()){
              document.getElementById("fax").text(letterhead.getFax());
          }
          else{
              document.getElementById("faxlayout").remove();
          }
          if(!address.isEmpty()){
              document.getElementById("address").text(letterhead.getAddress());
          }
          else{
              document.getElementById("addresslayout").remove();
          }
          if(!taxnumber.isEmpty()){
              document.getElementById("taxnumber").text(letterhead.getTaxnumber());
          }
          else{
              document.getElementById("taxnumberlayout").remove();
          }
          // The body is the last field written and the only one parsed as HTML.
          if (bodytext != null && !bodytext.isEmpty()) {
              document.getElementById("bodycontent").html(letterhead.getBodytext());
          }

          // The page string is produced only when the asset read and every lookup succeeded.
          content = document.outerHtml();
      } catch (IOException e) {
          // On failure the empty default is loaded instead.
          e.printStackTrace();
      }

      // Render the HTML in the WebView
      webView = findViewById(R.id.webView);
      // WebView settings match the other render paths.
      WebSettings webSettings = WebViewSettings.configure(webView,true,true,true,true);
      webSettings.setAllowFileAccess(true);
      webSettings.setDisplayZoomControls(false);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
      webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
      webSettings.setAllowFileAccessFromFileURLs(false);
      webSettings.setAllowUniversalAccessFromFileURLs(false);
      // The null history URL gives the loaded page an about:blank history entry.
      webView.loadDataWithBaseURL( "file:///android_asset/.", content, "text/html", "UTF-8",null);
  }
  /**
   * Renders letterhead_12.html with both phones, email, website, address, tax number, logo and
   * body; fax is not used.
   */
  public final void renderTemplate12(Letterhead letterhead, Context context) {
      // All values except the body must be non-null strings, as isEmpty is called on each.
      String phoneone=letterhead.getPhoneone();
      String phonetwo=letterhead.getPhonetwo();
      String email=letterhead.getEmail();
      String website=letterhead.getWebsite();
      String address=letterhead.getAddress();
      String taxnumber=letterhead.getTaxnumber();
      String bodytext=letterhead.getBodytext();
      String content = "";
      try {
          InputStream inputStream = context.getAssets().open("letterhead_12.html");
          Document document = Jsoup.parse(inputStream, "UTF-8", "");
          document.getElementById("companyname").text(letterhead.getCompanyname());
          // Example: phoneone and phonetwo both blank removes both phone layouts, while the other
          // fields are handled independently.
          if(!phoneone.isEmpty()){
              document.getElementById("phonenumberone").text(letterhead.getPhoneone());
          }
          else{
              document.getElementById("phonenumberonelayout").remove();
          }
          if(!phonetwo.isEmpty()){
              document.getElementById("phonenumbertwo").text(letterhead.getPhonetwo());
          }
          else{
              document.getElementById("phonenumbertwolayout").remove();
          }
          if(!email.isEmpty()){
              document.getElementById("email").text(letterhead.getEmail());
          }
          else{
              document.getElementById("emaillayout").remove();
          }
          if(!website.isEmpty()){
              document.getElementById("website").text(letterhead.getWebsite());
          }
          else{
              document.getElementById("websitelayout").remove();
          }
          if(!address.isEmpty()){
              document.getElementById("address").text(letterhead.getAddress());
          }
          else{
              document.getElementById("addresslayout").remove();
          }
          if(!taxnumber.isEmpty()){
              document.getElementById("taxnumber").text(letterhead.getTaxnumber());
          }
          else{
              document.getElementById("taxnumberlayout").remove();
          }
          // A set logo fills thumbnail's src; an empty one removes logolayout.
          if(!letterhead.getLogo().isEmpty()){
              document.getElementById("thumbnail").attr("src",letterhead.getLogo());
          }
          else{
              document.getElementById("logolayout").remove();
          }
          // Body markup is parsed into bodycontent only when the body is non-empty.
          if (bodytext != null && !bodytext.isEmpty()) {
              document.getElementById("bodycontent").html(letterhead.getBodytext());
          }

          // Serializes the full document, head included.
          content = document.outerHtml();
      } catch (IOException e) {
          // Printing is the only handling; content stays empty.
          e.printStackTrace();
      }

      // Render the HTML in the WebView
      webView = findViewById(R.id.webView);
      // Same settings as the other templates are applied before loading.
      WebSettings webSettings = WebViewSettings.configure(webView,true,true,true,true);
      webSettings.setAllowFileAccess(true);
      webSettings.setDisplayZoomControls(false);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
      webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
      webSettings.setAllowFileAccessFromFileURLs(false);
      webSettings.setAllowUniversalAccessFromFileURLs(false);
      // Relative references resolve inside the assets via the base URL.
      webView.loadDataWithBaseURL( "file:///android_asset/.", content, "text/html", "UTF-8",null);
  }
  /**
   * Renders letterhead_13.html with both phones, email, website, address, tax number, logo and
   * body; the fax value is read but never written into the page.
   */
  public final void renderTemplate13(Letterhead letterhead, Context context) {
      String phoneone=letterhead.getPhoneone();
      String phonetwo=letterhead.getPhonetwo();
      String email=letterhead.getEmail();
      String website=letterhead.getWebsite();
      String fax=letterhead.getFax();
      String address=letterhead.getAddress();
      String taxnumber=letterhead.getTaxnumber();
      String bodytext=letterhead.getBodytext();
      String content = "";
      try {
          InputStream inputStream = context.getAssets().open("letterhead_13.html");
          Document document = Jsoup.parse(inputStream, "UTF-8", "");
          document.getElementById("companyname").text(letterhead.getCompanyname());
          // Each contact field fills its element or, when blank, removes its layout block.
          if(!phoneone.isEmpty()){
              document.getElementById("phonenumberone").text(letterhead.getPhoneone());
          }
          else{
              document.getElementById("phonenumberonelayout").remove();
          }
          if(!phonetwo.isEmpty()){
              document.getElementById("phonenumbertwo").text(letterhead.getPhonetwo());
          }
          else{
              document.getElementById("phonenumbertwolayout").remove();
          }
          if(!email.isEmpty()){
              document.getElementById("email").text(letterhead.getEmail());
          }
          else{
              document.getElementById("emaillayout").remove();
          }
          if(!website.isEmpty()){
              document.getElementById("website").text(letterhead.getWebsite());
          }
          else{
              document.getElementById("websitelayout").remove();
          }

          if(!address.isEmpty()){
              document.getElementById("address").text(letterhead.getAddress());
          }
          else{
              document.getElementById("addresslayout").remove();
          }
          if(!taxnumber.isEmpty()){
              document.getElementById("taxnumber").text(letterhead.getTaxnumber());
          }
          else{
              document.getElementById("taxnumberlayout").remove();
          }
          // A set logo fills thumbnail's src and is also logged; an empty one removes logolayout.
          if(!letterhead.getLogo().isEmpty()){
              document.getElementById("thumbnail").attr("src",letterhead.getLogo());
              // Writes the logo string to the log at error level under tag console each time this
              // template renders with a logo.
              Log.e("console",letterhead.getLogo());
          }
          else{
              document.getElementById("logolayout").remove();
          }
          // Body markup is parsed into bodycontent when present.
          if (bodytext != null && !bodytext.isEmpty()) {
              document.getElementById("bodycontent").html(letterhead.getBodytext());
          }

          // The serialized document becomes the page content.
          content = document.outerHtml();
      } catch (IOException e) {
          // The exception is printed and the empty default is loaded.
          e.printStackTrace();
      }

      // Render the HTML in the WebView
      webView = findViewById(R.id.webView);
     // Settings follow the same sequence as the other render methods.
     WebSettings webSettings = WebViewSettings.configure(webView,true,true,true,true);
      webSettings.setAllowFileAccess(true);
      webSettings.setDisplayZoomControls(false);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
      webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
      webSettings.setAllowFileAccessFromFileURLs(false);
      webSettings.setAllowUniversalAccessFromFileURLs(false);
      // Loads with the asset folder as base URL.
      webView.loadDataWithBaseURL( "file:///android_asset/.", content, "text/html", "UTF-8",null);
  }
  /**
   * Renders letterhead_14.html with one phone number, email, website, address, tax number, logo
   * and body; phonetwo and fax are ignored.
   */
  public final void renderTemplate14(Letterhead letterhead, Context context) {
      // Only the first phone is read, so letterhead_14.html needs no second-phone ids.
      String phoneone=letterhead.getPhoneone();
      String email=letterhead.getEmail();
      String website=letterhead.getWebsite();
      String address=letterhead.getAddress();
      String taxnumber=letterhead.getTaxnumber();
      String bodytext=letterhead.getBodytext();
      String content = "";
      try {
          InputStream inputStream = context.getAssets().open("letterhead_14.html");
          Document document = Jsoup.parse(inputStream, "UTF-8", "");
          document.getElementById("companyname").text(letterhead.getCompanyname());
          // Example: an empty phoneone removes phonenumberonelayout, and the page then carries no
          // phone line.
          if(!phoneone.isEmpty()){
              document.getElementById("phonenumberone").text(letterhead.getPhoneone());
          }
          else{
              document.getElementById("phonenumberonelayout").remove();
          }
          if(!email.isEmpty()){
              document.getElementById("email").text(letterhead.getEmail());
          }
          else{
              document.getElementById("emaillayout").remove();
          }
          if(!website.isEmpty()){
              document.getElementById("website").text(letterhead.getWebsite());
          }
          else{
              document.getElementById("websitelayout").remove();
          }
          if(!address.isEmpty()){
              document.getElementById("address").text(letterhead.getAddress());
          }
          else{
              document.getElementById("addresslayout").remove();
          }
          if(!taxnumber.isEmpty()){
              document.getElementById("taxnumber").text(letterhead.getTaxnumber());
          }
          else{
              document.getElementById("taxnumberlayout").remove();
          }
          // Logo handling: src set when present, logolayout removed when empty.
          if(!letterhead.getLogo().isEmpty()){
              document.getElementById("thumbnail").attr("src",letterhead.getLogo());
          }
          else{
              document.getElementById("logolayout").remove();
          }
          // Null or empty body leaves the template's bodycontent as is.
          if (bodytext != null && !bodytext.isEmpty()) {
              document.getElementById("bodycontent").html(letterhead.getBodytext());
          }

          // Serialization keeps the head, so the template's styles apply.
          content = document.outerHtml();
      } catch (IOException e) {
          // On failure only the stack trace is printed.
          e.printStackTrace();
      }

      // Render the HTML in the WebView
      webView = findViewById(R.id.webView);
     // Same WebView settings as elsewhere.
     WebSettings webSettings = WebViewSettings.configure(webView,true,true,true,true);
      webSettings.setAllowFileAccess(true);
      webSettings.setDisplayZoomControls(false);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
      webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
      webSettings.setAllowFileAccessFromFileURLs(false);
      webSettings.setAllowUniversalAccessFromFileURLs(false);
      webView.loadDataWithBaseURL( "file:///android_asset/.", content, "text/html", "UTF-8",null);
  }
  /**
   * Renders letterhead_15.html with both phones, email, website, address, tax number, logo and
   * body, without fax.
   */
  public final void renderTemplate15(Letterhead letterhead, Context context) {
      // These values must be non-null; only the body has a null check.
      String phoneone=letterhead.getPhoneone();
      String phonetwo=letterhead.getPhonetwo();
      String email=letterhead.getEmail();
      String website=letterhead.getWebsite();
      String address=letterhead.getAddress();
      String taxnumber=letterhead.getTaxnumber();
      String bodytext=letterhead.getBodytext();
      String content = "";
      try {
          InputStream inputStream = context.getAssets().open("letterhead_15.html");
          Document document = Jsoup.parse(inputStream, "UTF-8", "");
          document.getElementById("companyname").text(letterhead.getCompanyname());
          // Each non-empty field fills its element; each empty one removes its wrapping layout
          // block.
          if(!phoneone.isEmpty()){
              document.getElementById("phonenumberone").text(letterhead.getPhoneone());
          }
          else{
              document.getElementById("phonenumberonelayout").remove();
          }
          if(!phonetwo.isEmpty()){
              document.getElementById("phonenumbertwo").text(letterhead.getPhonetwo());
          }
          else{
              document.getElementById("phonenumbertwolayout").remove();
          }
          if(!email.isEmpty()){
              document.getElementById("email").text(letterhead.getEmail());
          }
          else{
              document.getElementById("emaillayout").remove();
          }
          if(!website.isEmpty()){
              document.getElementById("website").text(letterhead.getWebsite());
          }
          else{
              document.getElementById("websitelayout").remove();
          }
          if(!address.isEmpty()){
              document.getElementById("address").text(letterhead.getAddress());
          }
          else{
              document.getElementById("addresslayout").remove();
          }
          if(!taxnumber.isEmpty()){
              document.getElementById("taxnumber").text(letterhead.getTaxnumber());
          }
          else{
              document.getElementById("taxnumberlayout").remove();
          }
          // An empty logo drops logolayout; otherwise thumbnail's src takes the stored string.
          if(!letterhead.getLogo().isEmpty()){
              document.getElementById("thumbnail").attr("src",letterhead.getLogo());
          }
          else{
              document.getElementById("logolayout").remove();
          }
          // The body is inserted as parsed HTML when present.
          if (bodytext != null && !bodytext.isEmpty()) {
              document.getElementById("bodycontent").html(letterhead.getBodytext());
          }

          // The page string replaces the empty default after a successful fill.
          content = document.outerHtml();
      } catch (IOException e) {
          // The error is only printed; the WebView then shows a blank page.
          e.printStackTrace();
      }

      // Render the HTML in the WebView
      webView = findViewById(R.id.webView);
     // WebView settings follow the shared sequence.
     WebSettings webSettings = WebViewSettings.configure(webView,true,true,true,true);
      webSettings.setAllowFileAccess(true);
      webSettings.setDisplayZoomControls(false);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
      webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
      webSettings.setAllowFileAccessFromFileURLs(false);
      webSettings.setAllowUniversalAccessFromFileURLs(false);
      // Loads the page with the assets as base.
      webView.loadDataWithBaseURL( "file:///android_asset/.", content, "text/html", "UTF-8",null);
  }
  /**
   * Renders letterhead_16.html with the same field set as template 15: no fax, with logo and body.
   */
  public final void renderTemplate16(Letterhead letterhead, Context context) {
      // All but the body are tested with isEmpty, so they must be strings.
      String phoneone=letterhead.getPhoneone();
      String phonetwo=letterhead.getPhonetwo();
      String email=letterhead.getEmail();
      String website=letterhead.getWebsite();
      String address=letterhead.getAddress();
      String taxnumber=letterhead.getTaxnumber();
      String bodytext=letterhead.getBodytext();
      String content = "";
      try {
          InputStream inputStream = context.getAssets().open("letterhead_16.html");
          Document document = Jsoup.parse(inputStream, "UTF-8", "");
          document.getElementById("companyname").text(letterhead.getCompanyname());
          // Example: a row with an address but no tax number keeps addresslayout and removes
          // taxnumberlayout.
          if(!phoneone.isEmpty()){
              document.getElementById("phonenumberone").text(letterhead.getPhoneone());
          }
          else{
              document.getElementById("phonenumberonelayout").remove();
          }
          if(!phonetwo.isEmpty()){
              document.getElementById("phonenumbertwo").text(letterhead.getPhonetwo());
          }
          else{
              document.getElementById("phonenumbertwolayout").remove();
          }
          if(!email.isEmpty()){
              document.getElementById("email").text(letterhead.getEmail());
          }
          else{
              document.getElementById("emaillayout").remove();
          }
          if(!website.isEmpty()){
              document.getElementById("website").text(letterhead.getWebsite());
          }
          else{
              document.getElementById("websitelayout").remove();
          }
          if(!address.isEmpty()){
              document.getElementById("address").text(letterhead.getAddress());
          }
          else{
              document.getElementById("addresslayout").remove();
          }
          if(!taxnumber.isEmpty()){
              document.getElementById("taxnumber").text(letterhead.getTaxnumber());
          }
          else{
              document.getElementById("taxnumberlayout").remove();
          }
          // Logo present fills thumbnail's src; absent removes logolayout.
          if(!letterhead.getLogo().isEmpty()){
              document.getElementById("thumbnail").attr("src",letterhead.getLogo());
          }
          else{
              document.getElementById("logolayout").remove();
          }
          // Body markup is parsed into bodycontent only when non-empty.
          if (bodytext != null && !bodytext.isEmpty()) {
              document.getElementById("bodycontent").html(letterhead.getBodytext());
          }

          // Serializes the filled document for loading.
          content = document.outerHtml();
      } catch (IOException e) {
          // Failure is printed and content stays empty.
          e.printStackTrace();
      }

      // Render the HTML in the WebView
      webView = findViewById(R.id.webView);
     // Settings match the other render methods.
     WebSettings webSettings = WebViewSettings.configure(webView,true,true,true,true);
      webSettings.setAllowFileAccess(true);
      webSettings.setDisplayZoomControls(false);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
      webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
      webSettings.setAllowFileAccessFromFileURLs(false);
      webSettings.setAllowUniversalAccessFromFileURLs(false);
      // The history entry for this load is about:blank.
      webView.loadDataWithBaseURL( "file:///android_asset/.", content, "text/html", "UTF-8",null);
  }
  /**
   * Renders letterhead_17.html with every contact field including fax, the logo and the body.
   */
  public final void renderTemplate17(Letterhead letterhead, Context context) {
      String phoneone=letterhead.getPhoneone();
      String phonetwo=letterhead.getPhonetwo();
      String email=letterhead.getEmail();
      String website=letterhead.getWebsite();
      // Template 17 includes fax; the row must therefore carry a non-null fax string as well.
      String fax=letterhead.getFax();
      String address=letterhead.getAddress();
      String taxnumber=letterhead.getTaxnumber();
      String bodytext=letterhead.getBodytext();
      String content = "";
      try {
          InputStream inputStream = context.getAssets().open("letterhead_17.html");
          Document document = Jsoup.parse(inputStream, "UTF-8", "");
          document.getElementById("companyname").text(letterhead.getCompanyname());
          // Each optional field fills its element or removes its layout wrapper when blank.
          if(!phoneone.isEmpty()){
              document.getElementById("phonenumberone").text(letterhead.getPhoneone());
          }
          else{
              document.getElementById("phonenumberonelayout").remove();
          }
          if(!phonetwo.isEmpty()){
              document.getElementById("phonenumbertwo").text(letterhead.getPhonetwo());
          }
          else{
              document.getElementById("phonenumbertwolayout").remove();
          }
          if(!email.isEmpty()){
              document.getElementById("email").text(letterhead.getEmail());
          }
          else{
              document.getElementById("emaillayout").remove();
          }
          if(!website.isEmpty()){
              document.getElementById("website").text(letterhead.getWebsite());
          }
          else{
              document.getElementById("websitelayout").remove();
          }
          // Example: a row with a fax number keeps faxlayout and writes the number into fax; a
          // blank fax deletes faxlayout.
          if(!fax.isEmpty()){
              document.getElementById("fax").text(letterhead.getFax());
          }
          else{
              document.getElementById("faxlayout").remove();
          }
          if(!address.isEmpty()){
              document.getElementById("address").text(letterhead.getAddress());
          }
          else{
              document.getElementById("addresslayout").remove();
          }
          if(!taxnumber.isEmpty()){
              document.getElementById("taxnumber").text(letterhead.getTaxnumber());
          }
          else{
              document.getElementById("taxnumberlayout").remove();
          }
          // Logo: src set when present, logolayout removed when empty.
          if(!letterhead.getLogo().isEmpty()){
              document.getElementById("thumbnail").attr("src",letterhead.getLogo());
          }
          else{
              document.getElementById("logolayout").remove();
          }
          // The body is parsed as HTML so its formatting is kept.
          if (bodytext != null && !bodytext.isEmpty()) {
              document.getElementById("bodycontent").html(letterhead.getBodytext());
          }

          // The serialized document, head included, becomes the page.
          content = document.outerHtml();
      } catch (IOException e) {
          // Printing is the only handling; an empty page follows.
          e.printStackTrace();
      }

      // Render the HTML in the WebView
      webView = findViewById(R.id.webView);
     // Same settings sequence as the other templates.
     WebSettings webSettings = WebViewSettings.configure(webView,true,true,true,true);
      webSettings.setAllowFileAccess(true);
      webSettings.setDisplayZoomControls(false);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
      webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
      webSettings.setAllowFileAccessFromFileURLs(false);
      webSettings.setAllowUniversalAccessFromFileURLs(false);
      // Relative references resolve inside the asset folder.
      webView.loadDataWithBaseURL( "file:///android_asset/.", content, "text/html", "UTF-8",null);
  }
  /**
   * Renders letterhead_18.html with both phones, email, website, address, tax number, logo and
   * body; fax is not used.
   */
  public final void renderTemplate18(Letterhead letterhead, Context context) {
      // Every value but the body must be non-null for the isEmpty checks.
      String phoneone=letterhead.getPhoneone();
      String phonetwo=letterhead.getPhonetwo();
      String email=letterhead.getEmail();
      String website=letterhead.getWebsite();
      String address=letterhead.getAddress();
      String taxnumber=letterhead.getTaxnumber();
      String bodytext=letterhead.getBodytext();
      String content = "";
      try {
          InputStream inputStream = context.getAssets().open("letterhead_18.html");
          Document document = Jsoup.parse(inputStream, "UTF-8", "");
          document.getElementById("companyname").text(letterhead.getCompanyname());
          // Fill-or-remove per field keeps blank fields from leaving empty blocks in the page.
          if(!phoneone.isEmpty()){
              document.getElementById("phonenumberone").text(letterhead.getPhoneone());
          }
          else{
              document.getElementById("phonenumberonelayout").remove();
          }
          if(!phonetwo.isEmpty()){
              document.getElementById("phonenumbertwo").text(letterhead.getPhonetwo());
          }
          else{
              document.getElementById("phonenumbertwolayout").remove();
          }
          if(!email.isEmpty()){
              document.getElementById("email").text(letterhead.getEmail());
          }
          else{
              document.getElementById("emaillayout").remove();
          }
          if(!website.isEmpty()){
              document.getElementById("website").text(letterhead.getWebsite());
          }
          else{
              document.getElementById("websitelayout").remove();
          }
          if(!address.isEmpty()){
              document.getElementById("address").text(letterhead.getAddress());
          }
          else{
              document.getElementById("addresslayout").remove();
          }
          if(!taxnumber.isEmpty()){
              document.getElementById("taxnumber").text(letterhead.getTaxnumber());
          }
          else{
              document.getElementById("taxnumberlayout").remove();
          }
          // A set logo fills thumbnail's src; an empty one removes logolayout.
          if(!letterhead.getLogo().isEmpty()){
              document.getElementById("thumbnail").attr("src",letterhead.getLogo());
          }
          else{
              document.getElementById("logolayout").remove();
          }
          // Body markup goes into bodycontent only when present.
          if (bodytext != null && !bodytext.isEmpty()) {
              document.getElementById("bodycontent").html(letterhead.getBodytext());
          }

          // Serializes the filled document.
          content = document.outerHtml();
      } catch (IOException e) {
          // Failure is printed; the empty default is loaded.
          e.printStackTrace();
      }

      // Render the HTML in the WebView
      webView = findViewById(R.id.webView);
     // Shared WebView settings are applied before loading.
     WebSettings webSettings = WebViewSettings.configure(webView,true,true,true,true);
      webSettings.setAllowFileAccess(true);
      webSettings.setDisplayZoomControls(false);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
      webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
      webSettings.setAllowFileAccessFromFileURLs(false);
      webSettings.setAllowUniversalAccessFromFileURLs(false);
      // Loads with the asset folder as base URL.
      webView.loadDataWithBaseURL( "file:///android_asset/.", content, "text/html", "UTF-8",null);
  }
    /**
     * Renders letterhead_19.html with both phones, email, website, address, tax number, logo and
     * body, without fax.
     */
    public final void renderTemplate19(Letterhead letterhead, Context context) {
        // These values are dereferenced by isEmpty, so only the body may be null.
        String phoneone=letterhead.getPhoneone();
        String phonetwo=letterhead.getPhonetwo();
        String email=letterhead.getEmail();
        String website=letterhead.getWebsite();
        String address=letterhead.getAddress();
        String taxnumber=letterhead.getTaxnumber();
        String bodytext=letterhead.getBodytext();
        String content = "";
        try {
            InputStream inputStream = context.getAssets().open("letterhead_19.html");
            Document document = Jsoup.parse(inputStream, "UTF-8", "");
            document.getElementById("companyname").text(letterhead.getCompanyname());
            // Example: an empty email removes emaillayout while the other fields are handled
            // independently.
            if(!phoneone.isEmpty()){
                document.getElementById("phonenumberone").text(letterhead.getPhoneone());
            }
            else{
                document.getElementById("phonenumberonelayout").remove();
            }
            if(!phonetwo.isEmpty()){
                document.getElementById("phonenumbertwo").text(letterhead.getPhonetwo());
            }
            else{
                document.getElementById("phonenumbertwolayout").remove();
            }
            if(!email.isEmpty()){
                document.getElementById("email").text(letterhead.getEmail());
            }
            else{
                document.getElementById("emaillayout").remove();
            }
            if(!website.isEmpty()){
                document.getElementById("website").text(letterhead.getWebsite());
            }
            else{
                document.getElementById("websitelayout").remove();
            }

            if(!address.isEmpty()){
                document.getElementById("address").text(letterhead.getAddress());
            }
            else{
                document.getElementById("addresslayout").remove();
            }
            if(!taxnumber.isEmpty()){
                document.getElementById("taxnumber").text(letterhead.getTaxnumber());
            }
            else{
                document.getElementById("taxnumberlayout").remove();
            }
            // Logo present sets thumbnail's src; logo empty removes logolayout.
            if(!letterhead.getLogo().isEmpty()){
                document.getElementById("thumbnail").attr("src",letterhead.getLogo());
            }
            else{
                document.getElementById("logolayout").remove();
            }
            // The body is parsed into bodycontent when non-empty.
            if (bodytext != null && !bodytext.isEmpty()) {
                document.getElementById("bodycontent").html(letterhead.getBodytext());
            }

            // The page string is built only after every lookup succeeded.
            content = document.outerHtml();
        } catch (IOException e) {
            // On failure the stack trace is printed and content stays empty.
            e.printStackTrace();
        }

        // Render the HTML in the WebView
        webView = findViewById(R.id.webView);
     // Same settings as the other render methods.
     WebSettings webSettings = WebViewSettings.configure(webView,true,true,true,true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.loadDataWithBaseURL( "file:///android_asset/.", content, "text/html", "UTF-8",null);
    }
    /**
     * Renders letterhead_20.html with the same no-fax field set as template 19, including logo and
     * body.
     */
    public final void renderTemplate20(Letterhead letterhead, Context context) {
        // All but the body must be non-null strings.
        String phoneone=letterhead.getPhoneone();
        String phonetwo=letterhead.getPhonetwo();
        String email=letterhead.getEmail();
        String website=letterhead.getWebsite();
        String address=letterhead.getAddress();
        String taxnumber=letterhead.getTaxnumber();
        String bodytext=letterhead.getBodytext();
        String content = "";
        try {
            InputStream inputStream = context.getAssets().open("letterhead_20.html");
            Document document = Jsoup.parse(inputStream, "UTF-8", "");
            document.getElementById("companyname").text(letterhead.getCompanyname());
            // Each blank field removes its layout block rather than leaving an empty line.
            if(!phoneone.isEmpty()){
                document.getElementById("phonenumberone").text(letterhead.getPhoneone());
            }
            else{
                document.getElementById("phonenumberonelayout").remove();
            }
            if(!phonetwo.isEmpty()){
                document.getElementById("phonenumbertwo").text(letterhead.getPhonetwo());
            }
            else{
                document.getElementById("phonenumbertwolayout").remove();
            }
            if(!email.isEmpty()){
                document.getElementById("email").text(letterhead.getEmail());
            }
            else{
                document.getElementById("emaillayout").remove();
            }
            if(!website.isEmpty()){
                document.getElementById("website").text(letterhead.getWebsite());
            }
            else{
                document.getElementById("websitelayout").remove();
            }
            if(!address.isEmpty()){
                document.getElementById("address").text(letterhead.getAddress());
            }
            else{
                document.getElementById("addresslayout").remove();
            }
            if(!taxnumber.isEmpty()){
                document.getElementById("taxnumber").text(letterhead.getTaxnumber());
            }
            else{
                document.getElementById("taxnumberlayout").remove();
            }
            // An empty logo removes logolayout; otherwise thumbnail's src takes the stored string.
            if(!letterhead.getLogo().isEmpty()){
                document.getElementById("thumbnail").attr("src",letterhead.getLogo());
            }
            else{
                document.getElementById("logolayout").remove();
            }
            // Body markup is parsed and kept when present.
            if (bodytext != null && !bodytext.isEmpty()) {
                document.getElementById("bodycontent").html(letterhead.getBodytext());
            }

            // Serializes the full document for the WebView.
            content = document.outerHtml();
        } catch (IOException e) {
            // Failure leaves content empty after printing the trace.
            e.printStackTrace();
        }

        // Render the HTML in the WebView
        webView = findViewById(R.id.webView);
       // Shared settings sequence follows.
       WebSettings webSettings = WebViewSettings.configure(webView,true,true,true,true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
       webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Loads with the assets as base and about:blank as history entry.
        webView.loadDataWithBaseURL( "file:///android_asset/.", content, "text/html", "UTF-8",null);
    }
    /**
     * Renders letterhead_21.html with name, designation, both phones, email, website, address, tax
     * number, logo and body; fax is not used.
     */
    public final void renderTemplate21(Letterhead letterhead, Context context) {
        String phoneone=letterhead.getPhoneone();
        String phonetwo=letterhead.getPhonetwo();
        String email=letterhead.getEmail();
        String website=letterhead.getWebsite();
        String address=letterhead.getAddress();
        String taxnumber=letterhead.getTaxnumber();
        String bodytext=letterhead.getBodytext();
        String content = "";
        try {
            InputStream inputStream = context.getAssets().open("letterhead_21.html");
            Document document = Jsoup.parse(inputStream, "UTF-8", "");
            document.getElementById("companyname").text(letterhead.getCompanyname());

            // Name is written with no emptiness check, so its element stays in the page even when
            // the row leaves it blank.
            document.getElementById("name").text(letterhead.getName());

            // Designation is likewise unconditional; the asset must contain the designation id.
            document.getElementById("designation").text(letterhead.getDesignation());

            // Example: phoneone set and phonetwo blank fills phonenumberone and removes
            // phonenumbertwolayout.
            if(!phoneone.isEmpty()){
                document.getElementById("phonenumberone").text(letterhead.getPhoneone());
            }
            else{
                document.getElementById("phonenumberonelayout").remove();
            }
            if(!phonetwo.isEmpty()){
                document.getElementById("phonenumbertwo").text(letterhead.getPhonetwo());
            }
            else{
                document.getElementById("phonenumbertwolayout").remove();
            }
            if(!email.isEmpty()){
                document.getElementById("email").text(letterhead.getEmail());
            }
            else{
                document.getElementById("emaillayout").remove();
            }
            if(!website.isEmpty()){
                document.getElementById("website").text(letterhead.getWebsite());
            }
            else{
                document.getElementById("websitelayout").remove();
            }

            if(!address.isEmpty()){
                document.getElementById("address").text(letterhead.getAddress());
            }
            else{
                document.getElementById("addresslayout").remove();
            }
            if(!taxnumber.isEmpty()){
                document.getElementById("taxnumber").text(letterhead.getTaxnumber());
            }
            else{
                document.getElementById("taxnumberlayout").remove();
            }
            // Logo: src set when present, logolayout removed when empty.
            if(!letterhead.getLogo().isEmpty()){
                document.getElementById("thumbnail").attr("src",letterhead.getLogo());
            }
            else{
                document.getElementById("logolayout").remove();
            }
            // Body markup is parsed into bodycontent when non-empty.
            if (bodytext != null && !bodytext.isEmpty()) {
                document.getElementById("bodycontent").html(letterhead.getBodytext());
            }

            // The serialized document becomes the page content.
            content = document.outerHtml();
        } catch (IOException e) {
            // Printing is the whole handling; a blank page follows.
            e.printStackTrace();
        }

        // Render the HTML in the WebView
        webView = findViewById(R.id.webView);
      // Same WebView settings as the other templates.
      WebSettings webSettings = WebViewSettings.configure(webView,true,true,true,true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
       webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Relative references resolve inside the asset folder.
        webView.loadDataWithBaseURL( "file:///android_asset/.", content, "text/html", "UTF-8",null);
    }
   /**
    * Renders letterhead_22.html with both phones, email, website, address, tax number, logo and
    * body, without fax.
    */
   public final void renderTemplate22(Letterhead letterhead, Context context) {
       // These values must be non-null; only the body is checked for null.
       String phoneone=letterhead.getPhoneone();
       String phonetwo=letterhead.getPhonetwo();
       String email=letterhead.getEmail();
       String website=letterhead.getWebsite();
       String address=letterhead.getAddress();
       String taxnumber=letterhead.getTaxnumber();
       String bodytext=letterhead.getBodytext();
       String content = "";
       try {
           InputStream inputStream = context.getAssets().open("letterhead_22.html");
           Document document = Jsoup.parse(inputStream, "UTF-8", "");
           document.getElementById("companyname").text(letterhead.getCompanyname());
           // Fill-or-remove per field: a blank value deletes its wrapping layout block.
           if(!phoneone.isEmpty()){
               document.getElementById("phonenumberone").text(letterhead.getPhoneone());
           }
           else{
               document.getElementById("phonenumberonelayout").remove();
           }
           if(!phonetwo.isEmpty()){
               document.getElementById("phonenumbertwo").text(letterhead.getPhonetwo());
           }
           else{
               document.getElementById("phonenumbertwolayout").remove();
           }
           if(!email.isEmpty()){
               document.getElementById("email").text(letterhead.getEmail());
           }
           else{
               document.getElementById("emaillayout").remove();
           }
           if(!website.isEmpty()){
               document.getElementById("website").text(letterhead.getWebsite());
           }
           else{
               document.getElementById("websitelayout").remove();
           }

           if(!address.isEmpty()){
               document.getElementById("address").text(letterhead.getAddress());
           }
           else{
               document.getElementById("addresslayout").remove();
           }
           if(!taxnumber.isEmpty()){
               document.getElementById("taxnumber").text(letterhead.getTaxnumber());
           }
           else{
               document.getElementById("taxnumberlayout").remove();
           }
           // A set logo fills thumbnail's src; an empty one removes logolayout.
           if(!letterhead.getLogo().isEmpty()){
               document.getElementById("thumbnail").attr("src",letterhead.getLogo());
           }
           else{
               document.getElementById("logolayout").remove();
           }
           // The body is parsed as HTML when present.
           if (bodytext != null && !bodytext.isEmpty()) {
               document.getElementById("bodycontent").html(letterhead.getBodytext());
           }

           // Serializes the filled document, head included.
           content = document.outerHtml();
       } catch (IOException e) {
           // Failure is printed and the empty default is loaded.
           e.printStackTrace();
       }

       // Render the HTML in the WebView
       webView = findViewById(R.id.webView);
       // Shared settings are applied before loading.
       WebSettings webSettings = WebViewSettings.configure(webView,true,true,true,true);
       webSettings.setAllowFileAccess(true);
       webSettings.setDisplayZoomControls(false);
       webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
       webSettings.setAllowFileAccessFromFileURLs(false);
       webSettings.setAllowUniversalAccessFromFileURLs(false);
       webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
       // Loads with the asset folder as base URL.
       webView.loadDataWithBaseURL( "file:///android_asset/.", content, "text/html", "UTF-8",null);
   }
  /**
   * Renders letterhead_23.html, the highest type handled, with both phones, email, website,
   * address, tax number, logo and body; fax is not used.
   */
  public final void renderTemplate23(Letterhead letterhead, Context context) {
      // All values but the body feed isEmpty directly, so they must be strings.
      String phoneone=letterhead.getPhoneone();
      String phonetwo=letterhead.getPhonetwo();
      String email=letterhead.getEmail();
      String website=letterhead.getWebsite();
      String address=letterhead.getAddress();
      String taxnumber=letterhead.getTaxnumber();
      String bodytext=letterhead.getBodytext();
      String content = "";
      try {
          InputStream inputStream = context.getAssets().open("letterhead_23.html");
          Document document = Jsoup.parse(inputStream, "UTF-8", "");
          document.getElementById("companyname").text(letterhead.getCompanyname());
          // Example: a row with only a website set keeps websitelayout and removes the phone,
          // email, address and tax number layouts.
          if(!phoneone.isEmpty()){
              document.getElementById("phonenumberone").text(letterhead.getPhoneone());
          }
          else{
              document.getElementById("phonenumberonelayout").remove();
          }
          if(!phonetwo.isEmpty()){
              document.getElementById("phonenumbertwo").text(letterhead.getPhonetwo());
          }
          else{
              document.getElementById("phonenumbertwolayout").remove();
          }
          if(!email.isEmpty()){
              document.getElementById("email").text(letterhead.getEmail());
          }
          else{
              document.getElementById("emaillayout").remove();
          }
          if(!website.isEmpty()){
              document.getElementById("website").text(letterhead.getWebsite());
          }
          else{
              document.getElementById("websitelayout").remove();
          }

          if(!address.isEmpty()){
              document.getElementById("address").text(letterhead.getAddress());
          }
          else{
              document.getElementById("addresslayout").remove();
          }
          if(!taxnumber.isEmpty()){
              document.getElementById("taxnumber").text(letterhead.getTaxnumber());
          }
          else{
              document.getElementById("taxnumberlayout").remove();
          }
          // Logo present sets thumbnail's src; logo empty removes logolayout.
          if(!letterhead.getLogo().isEmpty()){
              document.getElementById("thumbnail").attr("src",letterhead.getLogo());
          }
          else{
              document.getElementById("logolayout").remove();
          }
          // Body markup is parsed into bodycontent only when non-empty.
          if (bodytext != null && !bodytext.isEmpty()) {
              document.getElementById("bodycontent").html(letterhead.getBodytext());
          }

          // The page string is produced after a successful fill.
          content = document.outerHtml();
      } catch (IOException e) {
          // On failure the trace is printed and content stays empty.
          e.printStackTrace();
      }

      // Render the HTML in the WebView
      webView = findViewById(R.id.webView);
     // Same WebView settings as the other render methods.
     WebSettings webSettings = WebViewSettings.configure(webView,true,true,true,true);
      webSettings.setAllowFileAccess(true);
      webSettings.setDisplayZoomControls(false);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
      webSettings.setAllowFileAccessFromFileURLs(false);
      webSettings.setAllowUniversalAccessFromFileURLs(false);
      webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
      webView.loadDataWithBaseURL( "file:///android_asset/.", content, "text/html", "UTF-8",null);
  }
}
