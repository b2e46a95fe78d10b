package com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.sections.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SectionIndexer
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.adapter.SectionFastScroll
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.sections.Gravity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.sections.popup.SectionLetterPopup

/**
 * A RecyclerView with a letter index bar along one side. The letters are the adapter's
 * SectionIndexer sections; touching or dragging along the bar scrolls to the touched letter's
 * section (getPositionForSection) and, with a popup set, shows the section name of that row
 * (SectionFastScroll) in the middle of the list.
 */
class WildScrollRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; color = Color.GRAY }
    private var textSize = 0f
    private var highlightTextSize = 0f
    private var highlightColor = Color.GRAY
    private var paddingLeftBar = 0
    private var paddingRightBar = 0
    private var collapseDigital = false
    private var gravity = Gravity.RIGHT
    private var popup: SectionLetterPopup? = null
    private var touchedSection = -1

    fun setTextColor(color: Int) {
        textPaint.color = color
        invalidate()
    }

    fun setHighlightColor(color: Int) {
        highlightColor = color
    }

    fun setTextSize(@DimenRes size: Int) {
        textSize = resources.getDimension(size)
        invalidate()
    }

    fun setTextTypeFace(typeface: Typeface) {
        textPaint.typeface = typeface
    }

    fun setHighlightTextSize(@DimenRes size: Int) {
        highlightTextSize = resources.getDimension(size)
    }

    fun setSectionBarPaddingLeft(@DimenRes padding: Int) {
        paddingLeftBar = resources.getDimensionPixelSize(padding)
        invalidate()
    }

    /**
     * A right padding of 0 hides the bar (the lists do so while a filter is active).
     */
    fun setSectionBarPaddingRight(@DimenRes padding: Int) {
        paddingRightBar = resources.getDimensionPixelSize(padding)
        invalidate()
    }

    /**
     * With true, digit sections are shown as one "#".
     */
    fun setSectionBarCollapseDigital(collapse: Boolean) {
        collapseDigital = collapse
    }

    fun setSectionBarGravity(gravity: Gravity) {
        this.gravity = gravity
    }

    fun setSectionPopup(popup: SectionLetterPopup) {
        this.popup = popup
    }

    private fun sections(): List<String> {
        val indexer = adapter as? SectionIndexer ?: return emptyList()
        val all = indexer.sections.map { it.toString() }
        return if (collapseDigital) all.map { if (it.isNotEmpty() && it[0].isDigit()) "#" else it }.distinct() else all
    }

    private fun barShown() = paddingRightBar > 0 && sections().isNotEmpty()

    private fun barWidth() = textSize + paddingLeftBar + paddingRightBar

    private fun barLeft() = if (gravity == Gravity.RIGHT) width - barWidth() else 0f

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (!barShown()) return
        val letters = sections()
        val step = height.toFloat() / letters.size
        val centerX = barLeft() + paddingLeftBar + textSize / 2
        letters.forEachIndexed { i, letter ->
            val touched = i == touchedSection
            textPaint.textSize = if (touched) highlightTextSize else textSize
            val normalColor = textPaint.color
            if (touched) textPaint.color = highlightColor
            canvas.drawText(letter, centerX, step * i + step / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
            textPaint.color = normalColor
        }
        if (touchedSection >= 0) {
            val layout = layoutManager as? LinearLayoutManager
            val first = layout?.findFirstVisibleItemPosition() ?: NO_POSITION
            val name = (adapter as? SectionFastScroll)?.takeIf { first != NO_POSITION }?.getSectionName(first)
            if (name != null) popup?.draw(canvas, name, width / 2f, height / 2f)
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN && onBar(e)) return true
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (touchedSection < 0 && !(e.actionMasked == MotionEvent.ACTION_DOWN && onBar(e))) return super.onTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> scrollToSection(e.y)
            else -> touchedSection = -1
        }
        invalidate()
        return true
    }

    private fun onBar(e: MotionEvent) = barShown() && e.x >= barLeft() && e.x <= barLeft() + barWidth()

    /**
     * Scrolls the touched section's first row to the top.
     */
    private fun scrollToSection(y: Float) {
        val letters = sections()
        touchedSection = (y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        val position = (adapter as SectionIndexer).getPositionForSection(touchedSection)
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0) ?: scrollToPosition(position)
    }
}
