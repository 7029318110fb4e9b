/*
 * Shows the letterhead templates from a string-array resource as a one-item-at-a-time carousel
 * with a page indicator under it. onCreate builds the adapter first, installs it on the list, then
 * sizes the indicator from the adapter's item count, so that order must be kept. onResume switches
 * the adapter to premium once, the first time k0_2.l() returns true, and redraws every item.
 */
package com.jalvolix.letterhead

import app.listeners.LetterheadTemplateAdapter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.android.billingclient.api.k0_2
import com.azoft.carousellayoutmanager.CarouselLayoutManager
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener
import com.azoft.carousellayoutmanager.CenterScrollListener
import com.chahinem.pageindicator.PageIndicator
import com.chahinem.pageindicator.ScrollListener

open class TemplateChooserNewActivity : BaseActivity() {

    var templateNames: Array<String>? = null
    lateinit var recyclerView: RecyclerView
    var adapter: LetterheadTemplateAdapter? = null
    var toolbar: Toolbar? = null
    lateinit var pageIndicator: PageIndicator
    /**
     * Stays true once set and is never cleared, so the premium switch runs at most once per
     * activity instance and a later false result does not undo it.
     */
    var purchaseRefreshed = false

    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_chooser)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        templateNames = resources.getStringArray(R.array.templates_array)
        toolbar = findViewById(R.id.toolbar)
        recyclerView = findViewById(R.id.recyclerView)
        pageIndicator = findViewById(R.id.pageIndicator)
        // The adapter is created before the list is set up because the indicator below reads its
        // item count through the list.
        adapter = LetterheadTemplateAdapter(this, templateNames)
        setSupportActionBar(toolbar)
        recyclerView.apply {
            // The layout manager gets the zoom post-layout listener and is limited to one visible
            // item, so a single template fills the carousel at a time.
            layoutManager = CarouselLayoutManager().apply {
                // post-layout listener, then a single visible item
                postLayoutListener = CarouselZoomPostLayoutListener()
                requestLayout()
                settings.maxVisibleItems = 1
                requestLayout()
            }
            setHasFixedSize(true)
            // Keeps up to 20 off-screen item views cached, which saves rebinding when swiping back
            // and forth.
            setItemViewCacheSize(20)
            isDrawingCacheEnabled = true
            drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            // The qualified reference is needed because inside apply a bare adapter means the
            // RecyclerView's own property, and assigning that to itself would install no adapter.
            adapter = this@TemplateChooserNewActivity.adapter
            addOnScrollListener(CenterScrollListener())
        }
        // attach the page indicator to the list's scrolling
        val oldListener = pageIndicator.scrollListener
        // Whatever listener is stored in pageIndicator.scrollListener is removed from the list
        // before a new one is stored there, so repeated attaching never leaves two indicator
        // listeners.
        if (oldListener != null) {
            recyclerView.removeOnScrollListener(oldListener)
        }
        val listAdapter = recyclerView.adapter
        // Falls back to 0 pages when the list has no adapter; here the adapter was just installed,
        // so its item count is used.
        pageIndicator.setCount(listAdapter?.itemCount ?: 0)
        val newListener = ScrollListener(pageIndicator)
        pageIndicator.scrollListener = newListener
        recyclerView.addOnScrollListener(newListener)
        // Starts on the first page, matching the list's initial scroll position.
        pageIndicator.selectPage(0)
    }

    override fun onResume() {
        super.onResume()
        // The flag is checked first so the full redraw happens only on the first resume where
        // k0_2.l() is true.
        if(!purchaseRefreshed && k0_2.l()){
            purchaseRefreshed = true
            adapter!!.premium = true
            // notifyDataSetChanged rebinds every item so already-visible templates pick up the
            // premium setting.
            adapter!!.notifyDataSetChanged()
        }
    }

}
