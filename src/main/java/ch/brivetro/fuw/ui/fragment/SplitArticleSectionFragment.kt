/*
 * Shows one section of a split article inside a parent SplitArticleFragment, which supplies both
 * dependency injection and the shared SplitArticleViewModel. Injection runs in onAttach, the view
 * model is fetched in onCreate, the view is built in onCreateView, and observation starts in
 * onActivityCreated, so each step relies on the one before it. When the observed article is null,
 * the fragment asks the view model to load the article id from its arguments; once an article
 * arrives, it renders the section at its own index. Link clicks are passed to UrlHandler together
 * with the parent fragment as the callback.
 */
package ch.brivetro.fuw.ui.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import ch.brivetro.fuw.communication.UrlHandler
import ch.brivetro.fuw.communication.model.Section
import ch.brivetro.fuw.communication.model.SplitArticle
import ch.brivetro.fuw.data.viewmodel.SplitArticleViewModel
import ch.brivetro.fuw.ui.component.SplitArticleSectionUi
import ch.brivetro.fuw.ui.widget.container.SplitArticleSectionParagraphTextFormatter

import javax.inject.Inject

import org.jetbrains.anko.AnkoContext

class SplitArticleSectionFragment : Fragment(), SplitArticleSectionParagraphTextFormatter.LinkCallback {

    companion object {
        /**
         * Stores the section index and article id in the arguments Bundle, so they survive
         * fragment recreation and can be read again in onCreate and onArticleChanged.
         */
        fun newInstance(sectionNumber: Int, articleId: String): SplitArticleSectionFragment {
            val splitArticleSectionFragment = SplitArticleSectionFragment()
            val args = Bundle().apply {
                putInt(ARG_SECTION_NUMBER, sectionNumber)
                putString(ARG_ARTICLE_ID, articleId)
            }
            splitArticleSectionFragment.arguments = args
            return splitArticleSectionFragment
        }

        const val ARG_ARTICLE_ID = "article_id"
        const val ARG_SECTION_NUMBER = "section_number"
    }

    private lateinit var splitArticleViewModel: SplitArticleViewModel
    private lateinit var splitArticleSectionUi: SplitArticleSectionUi
    private var sectionNumber: Int? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var urlHandler: UrlHandler

    /**
     * The cast throws if the parent is not a SplitArticleFragment. Injecting here means
     * viewModelFactory and urlHandler are set before onCreate uses them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val splitArticleFragment = parentFragment as SplitArticleFragment
        val component = splitArticleFragment.splitArticleFragmentComponent
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        require(arguments != null) { "no arguments provided!" }

        // Bundle.getInt returns 0 when the key is absent, so a missing section number falls back
        // to the first section.
        sectionNumber = arguments?.getInt(ARG_SECTION_NUMBER)

        // ViewModel is shared with the parent fragment
        val splitArticleFragment = parentFragment
        checkNotNull(splitArticleFragment) { "no parent fragment present!" }
        // Scoping the view model to the parent rather than to this fragment means every section
        // fragment under the same parent observes one shared article.
        splitArticleViewModel = ViewModelProvider(splitArticleFragment, viewModelFactory).get(SplitArticleViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The UI is given this fragment, which implements LinkCallback, and it must exist before
        // onActivityCreated, where content starts arriving.
        splitArticleSectionUi = SplitArticleSectionUi(this)

        return splitArticleSectionUi.createView(AnkoContext.create(requireContext()))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Using viewLifecycleOwner removes the observer when the view is destroyed, so setContent
        // is never called on a view that no longer exists.
        splitArticleViewModel.getSplitArticle().observe(viewLifecycleOwner, Observer { onArticleChanged(it) })
    }

    /**
     * If the article is null, this asks the view model to load it, and the value it then emits
     * calls this method again with a non-null article. An index beyond the section list throws.
     */
    private fun onArticleChanged(splitArticle: SplitArticle?) {
        splitArticle?.let {
            showSection(it.sections[sectionNumber ?: 0])
            return
        }
        splitArticleViewModel.setSplitArticleId(arguments?.getString(ARG_ARTICLE_ID) ?: "1")
    }

    private fun showSection(section: Section) {
        splitArticleSectionUi.setContent(section)
    }

    override fun linkClicked(url: String) {
        // The parent fragment must implement UrlHandler.UrlHandlerCallback, or this cast throws.
        urlHandler.handleUrl(Uri.parse(url), parentFragment as UrlHandler.UrlHandlerCallback)
    }
}
