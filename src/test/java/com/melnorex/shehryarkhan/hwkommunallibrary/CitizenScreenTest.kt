package com.melnorex.shehryarkhan.hwkommunallibrary

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.model.OrganisationMainChild
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.AlphabetMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue

/**
 * The citizen services tests (default, Bavarian and TSA variants): the scenarios the variants share, each run with
 * its variant's tile, screens, view ids and values.
 */
abstract class CitizenScreenTest : AppScreenTest() {

    /**
     * The services tile: the first page of letter A (its first entries [first] shown on the screen); the letter picker lists
     * [letters]; picking the second gives [letterB] under the title "B".
     */
    protected fun <T : Activity> servicesOfTheFirstLetterThenAPickedOne(
        tile: String, type: Class<T>, names: (T) -> List<String?>, pageSize: Int, listId: Int, titleId: Int, alphabetId: Int,
        first: List<String>, letters: List<String>, letterB: List<String>,
    ) {
        val list = openTile(tile, type)
        waitFor("first page") { names(list).size == pageSize }
        assertEquals("A", text(list, titleId))
        assertEquals(first, names(list).take(first.size))
        // the rows come from the OkHttp thread; the list shows them once the screen has its adapter
        waitFor("the first page shown") { texts(list.findViewById(listId)).containsAll(first) }

        list.findViewById<View>(alphabetId).performClick()
        val picker = next(AlphabetMainActivity::class.java)
        val rows = picker.findViewById<RecyclerView>(R.id.service_alphabet_recyclerView)
        assertEquals(letters, rowTexts(rows))
        tapRow(rows, 1)
        assertTrue(picker.isFinishing)
        waitFor("the services of B") { names(list) == letterB }
        assertEquals("B", text(list, titleId))
    }

    /**
     * The services tile, its filter with [query] (and the online box [online], if given), closed by [finish] (else
     * by Back): only [hits], under the banner; the banner's cancel: the first page of [pageSize] again, no banner.
     */
    protected fun <T : Activity> filterNarrowsTheServicesAndCancelRestoresThem(
        tile: String, type: Class<T>, names: (T) -> List<String?>, pageSize: Int, search: Int, filter: Class<out Activity>,
        searchView: Int, query: String, online: Int?, finish: Int?, hits: List<String>, banner: Int, cancel: Int,
    ): T {
        val list = openTile(tile, type)
        waitFor("first page") { names(list).size == pageSize }
        list.findViewById<View>(search).performClick()
        val screen = next(filter)
        screen.findViewById<SearchView>(searchView).setQuery(query, false)
        online?.let { screen.findViewById<View>(it).performClick() }
        if (finish != null) screen.findViewById<View>(finish).performClick() else screen.onBackPressed()
        waitFor("the services found") { names(list) == hits }
        assertEquals(View.VISIBLE, list.findViewById<View>(banner).visibility)

        list.findViewById<View>(cancel).performClick()
        waitFor("first page") { names(list).size == pageSize }
        assertEquals(View.GONE, list.findViewById<View>(banner).visibility)
        return list
    }

    /** The services tile, a tap on [service]: its details screen (a [details]) once it shows [loaded] (or a text containing it); returns its rows. */
    protected fun openServiceDetails(tile: String, listId: Int, service: String, details: Class<out Activity>, detailsListId: Int, loaded: String): RecyclerView {
        val list = openTile(tile).findViewById<RecyclerView>(listId)
        waitFor("the service $service") { rowShowing(list, service) != null }
        tapRow(list, rowOf(list, service))
        val rows = next(details).findViewById<RecyclerView>(detailsListId)
        waitFor("the details") { rowTexts(rows).any { it.contains(loaded) } }
        return rows
    }

    /**
     * A service's details show [sections]; its [link] (shown text to url) opens in the browser; its life situation
     * "Umzug" opens (a [situation]) with [situationRows].
     */
    protected fun serviceDetailsShowSectionsALinkAndALifeSituation(
        rows: RecyclerView, sections: List<String>, link: Pair<String, String>?, situation: Class<out Activity>, situationListId: Int,
        situationRows: List<String>,
    ) {
        val shown = rowTexts(rows)
        for (section in sections) assertTrue("$section in $shown", shown.contains(section))
        link?.let { (text, url) ->
            tapRow(rows, rowOf(rows, text))
            val browser = startedIntent()
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals(url, browser.dataString)
        }
        tapRow(rows, rowOf(rows, "Umzug"))
        val situationList = next(situation).findViewById<RecyclerView>(situationListId)
        waitFor("the life situation") { rowTexts(situationList).containsAll(situationRows) }
    }

    /**
     * A service's contact [contact]: the employee (a [employee], fetched from [url] of extra [urlKey]) shows [shown];
     * the employee's unit [unit] opens its details (a [unitDetails]) from [unitUrl].
     */
    protected fun contactOpensTheEmployeeAndTheirUnit(
        rows: RecyclerView, contact: String, employee: Class<out Activity>, urlKey: String, url: String, employeeListId: Int,
        shown: List<String>, unit: String, unitDetails: Class<out Activity>, unitUrl: String,
    ) {
        tapRow(rows, rowOf(rows, contact))
        val intent = started(employee)
        assertEquals(url, intent.getStringExtra(urlKey))
        val employeeRows = launch(intent).findViewById<RecyclerView>(employeeListId)
        waitFor("the employee") { rowTexts(employeeRows).containsAll(shown) }

        tapRow(employeeRows, rowOf(employeeRows, unit))
        assertEquals(unitUrl, started(unitDetails).getStringExtra("ORGANISATION_FETCH_URL"))
    }

    /** The organisation tile's tree, once its two top units are shown. */
    protected fun openTree(tile: String): RecyclerView {
        val roots = openTile(tile).findViewById<RecyclerView>(R.id.root_rv_organization)
        waitFor("the top units") { roots.adapter?.itemCount == 2 }
        return roots
    }

    /** Unfolds the tree [row] by its title [box]; returns the units below it ([units]). */
    protected fun unfold(row: View, box: Int, units: Int): RecyclerView {
        row.findViewById<View>(box).performClick()
        idle()
        return row.findViewById(units)
    }

    /**
     * The row [leaf] of [units], a unit without units below it (no expand button), bound again as a recycled row is for a
     * unit with them: the button is back, at its width.
     */
    protected fun leafRowReboundForAUnitWithChildrenShowsItsExpandButton(units: RecyclerView, leaf: Int) {
        val adapter = units.adapter!!
        val holder = units.findViewHolderForAdapterPosition(leaf)!!
        val button = holder.itemView.findViewById<View>(R.id.ivExpandedRoot)
        assertEquals(0, button.layoutParams.width)
        @Suppress("UNCHECKED_CAST")
        val items = adapter.javaClass.getDeclaredField("newItemList").apply { isAccessible = true }.get(adapter) as List<OrganisationMainChild>
        items[leaf].children!!.add(OrganisationMainChild(title = "Trauungen"))
        adapter.onBindViewHolder(holder, leaf)
        assertEquals(View.VISIBLE, button.visibility)
        assertNotEquals(0, button.layoutParams.width)
    }

    /** A unit's name below a top unit stands out from its row's background. */
    protected fun assertNameStandsOut(unit: View) = assertNotEquals(
        (unit.findViewById<View>(R.id.organisation_tree_root_top_linearLayout).background as ColorDrawable).color,
        unit.findViewById<TextView>(R.id.parentTitleTextView).currentTextColor)

    /** The services tile, then the [details] of a service whose url answers with HTML: the server error dialog. */
    protected fun htmlAnswerForDetailsShowsTheServerError(tile: String, details: Class<out Activity>) {
        openTile(tile)
        launch(details, Intent(app, details).putExtra("SERVICES_SINGLE_ITEM_URL", "http://127.0.0.1:8089/homepage")
            .putExtra("DASHBOARD_ITEM", GlobalApplication.dashboardModulesModel.first { it.title == tile }))
        assertEquals(MainConfig().serverErrorTitle, alertTitle())
    }
}
