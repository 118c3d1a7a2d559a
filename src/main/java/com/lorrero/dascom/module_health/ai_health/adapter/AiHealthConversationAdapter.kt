/*
 * Drives a chat-style RecyclerView of AI health items: user queries, suggested question lists, an
 * animated analyzing placeholder, plain answers, and report answers that add a profile, a metrics
 * list and a BMI ruler. Each item's viewType picks a holder, and the public mutation methods keep
 * the single items list in step with matching notify calls. Both answer holders go through
 * bindAnswerViews. While an answer streams, its markdown goes into one TextView through
 * streamMarkwon; once finished, it is normalized so tables parse and is rendered into a nested
 * MarkwonAdapter list through finalMarkwon. "phase:markdown" tags on the views skip re-rendering
 * unchanged text, and updateItem with answerOnly sends a payload so only the answer views rebind.
 */
package com.lorrero.dascom.module_health.ai_health.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.Utils
import com.lorrero.dascom.lib_http.response.ai_health.AiHealthInfoResponse
import com.lorrero.dascom.module_health.R
import com.lorrero.dascom.module_health.ai_health.bean.AiHealthConversationBean
import io.noties.markwon.Markwon
import io.noties.markwon.recycler.MarkwonAdapter
import io.noties.markwon.recycler.table.TableEntry
import org.commonmark.ext.gfm.tables.TableBlock

/**
 * onQuestionClick is handed to every nested question list. onQuestionListRendered receives the
 * adapter position of a question-list row after that row has been laid out with a non-empty list.
 */
class AiHealthConversationAdapter(
    private val streamMarkwon: Markwon,
    private val finalMarkwon: Markwon,
    private val onQuestionClick: (String) -> Unit,
    private val onQuestionListRendered: (Int) -> Unit = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // This is the only backing list. Change it only through the methods below so that each change
    // gets the matching notify call.
    private val items = mutableListOf<AiHealthConversationBean>()

    companion object {
        // Compared by equality in the payload overload of onBindViewHolder to pick the answer-only
        // rebind.
        private const val PAYLOAD_ANSWER_TEXT = "payload_answer_text"
        // Sentinel returned by the metric formatters for missing data. buildMetricItem compares
        // against it, drops the unit and uses UNKNOWN_METRIC_COLOR for the dot.
        private const val UNKNOWN_METRIC_VALUE = "未知"
        private const val UNKNOWN_METRIC_COLOR = "#909090"
        // BMI_MIN and BMI_MAX bound the ruler scale: a BMI of 16 or lower sits at offset 0, and 32
        // or higher sits at the full movable range.
        private const val BMI_MIN = 16f
        private const val BMI_MAX = 32f
        private const val BMI_NORMAL_MAX = 24f
        private const val BMI_OVERWEIGHT_MAX = 28f
        // Used as exclusive upper bounds in getBmiDotResId: 18.4 gives the underweight dot, 18.5
        // normal, 24 overweight, and 28 or more obesity.
        private const val BMI_UNDERWEIGHT_MAX = 18.5f
        private const val FIGURE_YOUNG_AGE_MAX_EXCLUSIVE = 30
        private const val FIGURE_MIDDLE_AGE_MAX_INCLUSIVE = 55

        // Matches an optional leading pipe, one or more dash cells (three or more dashes, optional
        // colons) each followed by a pipe, then a final dash cell and an optional trailing pipe.
        // "|---|:---:|" matches, and so does "---|---" without outer pipes.
        private val TABLE_SEPARATOR_REGEX = Regex(
            pattern = "^\\s*\\|?(?:\\s*:?-{3,}:?\\s*\\|)+(?:\\s*:?-{3,}:?\\s*)\\|?\\s*$"
        )
    }

    override fun getItemCount(): Int = items.size

    // The bean's own viewType decides the layout, so it must be one of the values handled in
    // onCreateViewHolder.
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                ReportAnswerViewHolder(
                    inflater.inflate(R.layout.item_ai_health_conversation_report, parent, false)
                )
            }
            2 -> {
                AnswerViewHolder(
                    inflater.inflate(R.layout.item_ai_health_conversation_answer, parent, false)
                )
            }
            3 -> {
                QuestionListViewHolder(
                    inflater.inflate(R.layout.item_ai_health_conversation_question_list, parent, false)
                )
            }
            4 -> {
                QueryViewHolder(
                    inflater.inflate(R.layout.item_ai_health_conversation_query, parent, false)
                )
            }
            5 -> {
                AnalyzingViewHolder(
                    inflater.inflate(R.layout.item_ai_health_conversation_analyzing, parent, false)
                )
            }
            else -> {
                // Any other view type falls back to the plain answer layout.
                AnswerViewHolder(
                    inflater.inflate(R.layout.item_ai_health_conversation_answer, parent, false)
                )
            }
        }
    }

    // Dispatches on the holder class, not the view type. The analyzing holder gets only the text,
    // with an empty string when it is null.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is QueryViewHolder -> holder.bind(item)
            is QuestionListViewHolder -> holder.bind(item)
            is AnswerViewHolder -> holder.bind(item)
            is ReportAnswerViewHolder -> holder.bind(item)
            is AnalyzingViewHolder -> holder.bind(item.analyzingText.orEmpty())
        }
    }

    // With no payloads this is a full bind. With the answer payload, answer and report holders
    // refresh only their answer views, so the avatar, metrics and ruler stay untouched during
    // streaming. Every other combination also falls back to a full bind.
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        val item = items[position]
        when {
            payloads.contains(PAYLOAD_ANSWER_TEXT) && holder is ReportAnswerViewHolder -> {
                holder.bindAnswer(item.answer.orEmpty(), item.isAnswerStreaming)
            }
            payloads.contains(PAYLOAD_ANSWER_TEXT) && holder is AnswerViewHolder -> {
                holder.bindAnswer(item.answer.orEmpty(), item.isAnswerStreaming)
            }
            else -> onBindViewHolder(holder, position)
        }
    }

    // Cancels the GIF load before the holder goes back into the pool.
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is AnalyzingViewHolder) {
            holder.clear()
        }
        super.onViewRecycled(holder)
    }

    // Replaces the whole list and refreshes every row, without diffing.
    fun submitList(data: List<AiHealthConversationBean>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    // An index equal to size appends. Out-of-range indexes are ignored silently, with no notify.
    fun insertItem(index: Int, item: AiHealthConversationBean) {
        if (index < 0 || index > items.size) {
            return
        }
        items.add(index, item)
        notifyItemInserted(index)
    }

    // Existing rows shift down by data.size. An empty list returns early, so no zero-length range
    // is notified.
    fun prependItems(data: List<AiHealthConversationBean>) {
        if (data.isEmpty()) {
            return
        }
        items.addAll(0, data)
        notifyItemRangeInserted(0, data.size)
    }

    // Out-of-range indexes are ignored silently.
    fun removeItem(index: Int) {
        if (index < 0 || index >= items.size) {
            return
        }
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    // Pass answerOnly only when the row is an answer or report row. Other holders receive the
    // payload but still take the full-bind branch.
    fun updateItem(index: Int, item: AiHealthConversationBean, answerOnly: Boolean = false) {
        if (index < 0 || index >= items.size) {
            return
        }
        items[index] = item
        if (answerOnly) {
            notifyItemChanged(index, PAYLOAD_ANSWER_TEXT)
        } else {
            notifyItemChanged(index)
        }
    }

    private inner class QueryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvQuery: TextView = itemView.findViewById(R.id.tv_query_content)

        fun bind(item: AiHealthConversationBean) {
            tvQuery.text = item.query.orDefault()
        }
    }

    // Each holder creates its own nested adapter once. The click listener is set in init, so it
    // survives rebinding.
    private inner class QuestionListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rvQuestions: RecyclerView = itemView.findViewById(R.id.rv_conversation_questions)
        private val questionAdapter = AiHealthConversationQuestionAdapter()

        init {
            rvQuestions.layoutManager = LinearLayoutManager(itemView.context)
            rvQuestions.adapter = questionAdapter
            questionAdapter.setOnItemClickListener(onQuestionClick)
        }

        fun bind(item: AiHealthConversationBean) {
            questionAdapter.submitList(item.questionList)
            if (item.questionList.isNotEmpty()) {
                // The post runs after layout. The position is read again inside it because the
                // holder may have been recycled or detached by then, which gives NO_POSITION.
                rvQuestions.post {
                    val adapterPosition = adapterPosition
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        onQuestionListRendered(adapterPosition)
                    }
                }
            }
        }
    }

    private inner class AnalyzingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvAnalyzing: TextView = itemView.findViewById(R.id.tv_analyzing_content)
        private val ivWaitGif: ImageView = itemView.findViewById(R.id.iv_wait_gif)

        /**
         * Every bind makes the GIF visible and starts a new Glide load into the same view.
         */
        fun bind(analyzingText: String) {
            tvAnalyzing.text = analyzingText
            ivWaitGif.isVisible = true
            Glide.with(ivWaitGif)
                .asGif()
                .load(R.drawable.ai_health_analysis_waiting)
                .into(ivWaitGif)
        }

        fun clear() {
            // RecyclerView 回收时必须及时取消正在执行的 GIF 解码任务。
            Glide.with(ivWaitGif).clear(ivWaitGif)
            // Nulling the drawable keeps a recycled holder from showing a stale frame.
            ivWaitGif.setImageDrawable(null)
        }
    }

    // Only one of the streaming text and the final list (plus its disclaimer) is visible at a
    // time, and both are hidden when the answer is blank.
    private inner class AnswerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvAnswerStream: TextView = itemView.findViewById(R.id.tv_answer_stream)
        private val rvAnswerFinal: RecyclerView = itemView.findViewById(R.id.rv_answer_final)
        private val tvAnswerDisclaimer: TextView = itemView.findViewById(R.id.tv_answer_disclaimer)
        /**
         * Creating the holder also configures rvAnswerFinal, once per view holder.
         */
        private val markdownAdapterHolder =
            MarkdownAdapterHolder(
                rvAnswerFinal,
                R.layout.item_ai_health_markdown_block_answer,
                R.layout.item_ai_health_markdown_table_cell
            )

        fun bind(item: AiHealthConversationBean) {
            bindAnswer(item.answer.orEmpty(), item.isAnswerStreaming)
        }

        fun bindAnswer(answerText: String, isStreaming: Boolean) {
            bindAnswerViews(
                streamTextView = tvAnswerStream,
                markdownRecyclerView = rvAnswerFinal,
                markdownAdapterHolder = markdownAdapterHolder,
                disclaimerView = tvAnswerDisclaimer,
                answerText = answerText,
                isStreaming = isStreaming
            )
        }
    }

    // Report variant: the same answer handling as AnswerViewHolder, plus profile text, avatar, a
    // metrics ListView, a body figure and a BMI ruler dot.
    private inner class ReportAnswerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivReportAvatar: ImageView = itemView.findViewById(R.id.iv_report_avatar)
        private val tvReportName: TextView = itemView.findViewById(R.id.tv_report_name)
        private val tvReportUserDesc: TextView = itemView.findViewById(R.id.tv_report_user_desc)
        private val lvReportMetrics: ListView = itemView.findViewById(R.id.lv_report_metrics)
        private val tvReportWeightValue: TextView = itemView.findViewById(R.id.tv_report_weight_value)
        private val tvReportBmiValue: TextView = itemView.findViewById(R.id.tv_report_bmi_value)
        private val tvReportAnswerStream: TextView = itemView.findViewById(R.id.tv_report_answer_stream)
        private val rvReportAnswerFinal: RecyclerView = itemView.findViewById(R.id.rv_report_answer_final)
        private val tvReportAnswerDisclaimer: TextView = itemView.findViewById(R.id.tv_report_answer_disclaimer)
        private val ivReportFigure: ImageView = itemView.findViewById(R.id.iv_report_figure)
        private val ivReportRuler: ImageView = itemView.findViewById(R.id.iv_report_ruler)
        private val ivReportWeightDot: ImageView = itemView.findViewById(R.id.weight_dot)
        private val metricAdapter = ReportMetricAdapter()
        private val markdownAdapterHolder =
            MarkdownAdapterHolder(
                rvReportAnswerFinal,
                R.layout.item_ai_health_markdown_block_report,
                R.layout.item_ai_health_markdown_table_cell
            )

        init {
            lvReportMetrics.adapter = metricAdapter
        }

        /**
         * bmi arrives as a string. A missing or unparsable value becomes null, which selects the
         * normal dot and places it as if the BMI were 24.
         */
        fun bind(item: AiHealthConversationBean) {
            val userInfo = item.userInfo
            val dataInfo = item.dataInfo
            val bmiValue = dataInfo?.bmi?.toFloatOrNull()
            bindAvatar()
            tvReportName.text = userInfo?.nickname.orDefault()
            tvReportUserDesc.text = buildFormattedUserDesc(userInfo)
            tvReportWeightValue.text = dataInfo?.weight.orDefault()
            tvReportBmiValue.text = dataInfo?.bmi.orDefault()
            metricAdapter.submitList(buildMetricItems(dataInfo))
            // Runs after submitList, so the ListView already holds the new rows when its height is
            // set.
            Utils.setListViewHeight(lvReportMetrics)
            bindAnswer(item.answer.orEmpty(), item.isAnswerStreaming)
            ivReportFigure.setImageResource(getFigureResId(userInfo?.gender, userInfo?.age))
            updateBmiRuler(bmiValue)
        }

        fun bindAnswer(answerText: String, isStreaming: Boolean) {
            bindAnswerViews(
                streamTextView = tvReportAnswerStream,
                markdownRecyclerView = rvReportAnswerFinal,
                markdownAdapterHolder = markdownAdapterHolder,
                disclaimerView = tvReportAnswerDisclaimer,
                answerText = answerText,
                isStreaming = isStreaming
            )
        }

        /**
         * The dot image is set at once, but the offset waits for a post because heights are zero
         * before layout. If they are still zero, the earlier translationY stays. For example, a
         * 300px ruler and a 20px dot give a 280 range, and a BMI of 24 moves the dot 140px.
         */
        private fun updateBmiRuler(bmiValue: Float?) {
            ivReportWeightDot.setImageResource(getBmiDotResId(bmiValue))
            ivReportRuler.post {
                val rulerHeight = ivReportRuler.height
                val dotHeight = ivReportWeightDot.height
                if (rulerHeight <= 0 || dotHeight <= 0) {
                    return@post
                }
                val movableRange = (rulerHeight - dotHeight).coerceAtLeast(0)
                ivReportWeightDot.translationY = calculateBmiOffset(bmiValue, movableRange)
            }
        }

        /**
         * The avatar URL comes from the stored login info. For a blank URL, any pending Glide
         * request is cleared first so a late load cannot replace the default image.
         */
        private fun bindAvatar() {
            val headPicUrl = LoginInfoSp.getInstance(itemView.context).headPicUrl
            if (headPicUrl.isNullOrBlank()) {
                Glide.with(ivReportAvatar).clear(ivReportAvatar)
                ivReportAvatar.setImageResource(R.drawable.icon_default_header)
            } else {
                Glide.with(ivReportAvatar)
                    .load(headPicUrl)
                    .placeholder(R.drawable.icon_default_header)
                    .error(R.drawable.icon_default_header)
                    .into(ivReportAvatar)
            }
        }
    }

    // The tag "stream:<text>" skips work when a chunk repeats the previous text. Blank markdown
    // empties the view but still records its tag.
    private fun renderMarkdown(textView: TextView, markdown: String) {
        val tag = buildRenderTag(markdown, "stream")
        if (textView.tag == tag) {
            return
        }
        textView.tag = tag
        if (markdown.isBlank()) {
            textView.text = ""
            return
        }
        streamMarkwon.setMarkdown(textView, markdown)
    }

    // There are three states. With no answer, everything is hidden and both renderers are cleared.
    // While streaming, the stream TextView shows and the final list is emptied. When finished, the
    // list and disclaimer show and the stream view is reset.
    private fun bindAnswerViews(
        streamTextView: TextView,
        markdownRecyclerView: RecyclerView,
        markdownAdapterHolder: MarkdownAdapterHolder,
        disclaimerView: TextView,
        answerText: String,
        isStreaming: Boolean
    ) {
        val hasAnswer = answerText.isNotBlank()
        streamTextView.isVisible = hasAnswer && isStreaming
        markdownRecyclerView.isVisible = hasAnswer && !isStreaming
        disclaimerView.isVisible = hasAnswer && !isStreaming

        if (!hasAnswer) {
            streamTextView.text = ""
            // Resetting the tag makes a later stream of the same text render again instead of
            // being skipped.
            streamTextView.tag = null
            markdownAdapterHolder.clear()
            return
        }

        if (isStreaming) {
            markdownAdapterHolder.clear()
            renderMarkdown(streamTextView, answerText)
        } else {
            streamTextView.text = ""
            streamTextView.tag = null
            markdownAdapterHolder.render(answerText)
        }
    }

    // The phase prefix keeps stream and final tags distinct even for identical markdown.
    private fun buildRenderTag(markdown: String, phase: String): String {
        return "$phase:$markdown"
    }

    // Owns the final-answer MarkwonAdapter for one nested RecyclerView and sets that RecyclerView
    // up once.
    private inner class MarkdownAdapterHolder(
        private val recyclerView: RecyclerView,
        defaultTextLayoutResId: Int,
        tableCellLayoutResId: Int
    ) {
        private val adapter = createMarkdownAdapter(defaultTextLayoutResId, tableCellLayoutResId)

        init {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
            // Nested scrolling is off so the outer list scrolls. The item animator is removed so
            // replacing blocks does not animate.
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            recyclerView.itemAnimator = null
        }

        /**
         * The tag is built from the normalized text, so raw inputs that normalize to the same
         * markdown render only once.
         */
        fun render(markdown: String) {
            val normalizedMarkdown = normalizeFinalMarkdown(markdown)
            val tag = buildRenderTag(normalizedMarkdown, "final")
            if (recyclerView.tag == tag) {
                return
            }
            recyclerView.tag = tag
            adapter.setMarkdown(finalMarkwon, normalizedMarkdown)
            adapter.notifyDataSetChanged()
        }

        /**
         * Returning early when already empty avoids a full notify on every streaming chunk.
         * Otherwise the tag is reset and the adapter is given an empty node list.
         */
        fun clear() {
            if (recyclerView.tag == null && adapter.itemCount == 0) {
                return
            }
            recyclerView.tag = null
            adapter.setParsedMarkdown(
                finalMarkwon,
                emptyList()
            )
            adapter.notifyDataSetChanged()
        }
    }

    // Table blocks inflate the table layout, with a text layout per cell and no view recycling.
    // Every other block gets a layout whose root is a TextView.
    private fun createMarkdownAdapter(defaultTextLayoutResId: Int, tableCellLayoutResId: Int): MarkwonAdapter {
        return MarkwonAdapter.builderTextViewIsRoot(defaultTextLayoutResId)
            .include(
                TableBlock::class.java,
                TableEntry.create { builder ->
                    builder
                        .tableLayout(R.layout.item_ai_health_markdown_table, R.id.table_markdown)
                        .textLayoutIsRoot(tableCellLayoutResId)
                        .isRecyclable(false)
                }
            )
            .build()
    }

    // 代码块外的表格去掉行首缩进，并与前后内容用空行隔开，以便被解析为表格。
    private fun normalizeFinalMarkdown(markdown: String): String {
        // Takes a header line containing a pipe plus a separator line outside code fences, trims
        // the leading whitespace of both and of the body lines, and adds blank lines around the
        // table. "Intro", "  | a | b |", "  |---|---|", "  | 1 | 2 |", "End" becomes "Intro", "",
        // "| a | b |", "|---|---|", "| 1 | 2 |", "", "End".
        if (markdown.isBlank()) {
            return markdown
        }
        val sourceLines = markdown.split("\n")
        val normalizedLines = mutableListOf<String>()
        var index = 0
        var inCodeFence = false
        while (index < sourceLines.size) {
            val currentLine = sourceLines[index]
            // Each fence line flips the state. Lines inside a fence, or after an unclosed one, are
            // copied unchanged.
            if (isCodeFenceLine(currentLine)) {
                inCodeFence = !inCodeFence
                normalizedLines += currentLine
                index++
                continue
            }
            // A header needs a following line to act as its separator, so the last line is never
            // treated as a table header.
            if (!inCodeFence && index + 1 < sourceLines.size) {
                val headerLine = currentLine
                val separatorLine = sourceLines[index + 1]
                if (isTableHeaderLine(headerLine) && isTableSeparatorLine(separatorLine)) {
                    // A blank line is added only when the previous output line has text, so there
                    // is no leading or doubled blank line.
                    if (normalizedLines.isNotEmpty() && normalizedLines.last().isNotBlank()) {
                        normalizedLines += ""
                    }
                    normalizedLines += headerLine.trimStart()
                    normalizedLines += separatorLine.trimStart()
                    index += 2
                    // The body ends at a blank line, a fence, or the first line without a pipe.
                    while (index < sourceLines.size && isTableBodyLine(sourceLines[index])) {
                        normalizedLines += sourceLines[index].trimStart()
                        index++
                    }
                    // The trailing blank line is added only when another non-blank line follows,
                    // so the output never ends with an extra blank.
                    if (index < sourceLines.size && sourceLines[index].isNotBlank()) {
                        normalizedLines += ""
                    }
                    continue
                }
            }
            normalizedLines += currentLine
            index++
        }
        return normalizedLines.joinToString("\n")
    }

    private fun isCodeFenceLine(line: String): Boolean {
        return line.trimStart().startsWith("```")
    }

    // Any non-blank line with a pipe qualifies. The separator check that follows is what confirms
    // a table.
    private fun isTableHeaderLine(line: String): Boolean {
        val trimmed = line.trim()
        return trimmed.isNotBlank() && trimmed.contains("|")
    }

    private fun isTableSeparatorLine(line: String): Boolean {
        return TABLE_SEPARATOR_REGEX.matches(line)
    }

    // Fences end the body, so a code block right after a table is not absorbed into it.
    private fun isTableBodyLine(line: String): Boolean {
        val trimmed = line.trim()
        if (trimmed.isBlank() || isCodeFenceLine(trimmed)) {
            return false
        }
        return trimmed.contains("|")
    }

    // Null, empty and whitespace-only values all display as "--".
    private fun String?.orDefault(): String {
        return if (this.isNullOrBlank()) {
            "--"
        } else {
            this
        }
    }

    // Only gender 1 or 2 is shown, and age and height only when positive. Gender 2, age 30 and no
    // height gives "性别 女   |   年龄 30 岁". Nothing usable gives "--".
    private fun buildFormattedUserDesc(userInfo: AiHealthInfoResponse.UserInfoBean?): String {
        if (userInfo == null) {
            return "--"
        }
        val userDescParts = mutableListOf<String>()
        when (userInfo.gender) {
            1 -> userDescParts += "性别 男"
            2 -> userDescParts += "性别 女"
        }
        userInfo.age?.takeIf { it > 0 }?.let { userDescParts += "年龄 $it 岁" }
        userInfo.height?.takeIf { it > 0 }?.let { userDescParts += "身高 $it cm" }
        return if (userDescParts.isNotEmpty()) {
            userDescParts.joinToString("   |   ")
        } else {
            "--"
        }
    }

    // Always returns five metrics in this fixed order, each with its own dot color.
    private fun buildMetricItems(dataInfo: AiHealthInfoResponse.DataInfoBean?): MutableList<ReportMetricItem> {
        val bloodSugarMetric = resolveBloodSugarMetric(dataInfo)
        return mutableListOf(
            buildMetricItem("体脂率", formatValue(dataInfo?.bodyFat), "%", "#67C23A"),
            buildMetricItem("血压", formatBloodPressure(dataInfo), "mmHg", "#FF6B6B"),
            buildMetricItem("运动", formatExerciseStatus(dataInfo), "", "#5B8FF9"),
            buildMetricItem(
                label = "血糖",
                value = bloodSugarMetric.first,
                unit = bloodSugarMetric.second,
                colorHex = "#F5A623"
            ),
            buildMetricItem(
                label = "血脂",
                value = formatValue(dataInfo?.bloodLipids),
                unit = "",
                colorHex = "#9B8BFF"
            )
        )
    }

    // For the sentinel value, the unit is dropped and the fixed gray replaces the metric color.
    private fun buildMetricItem(
        label: String,
        value: String,
        unit: String,
        colorHex: String
    ): ReportMetricItem {
        val isUnknown = value == UNKNOWN_METRIC_VALUE
        return ReportMetricItem(
            label = label,
            value = value,
            unit = if (isUnknown) "" else unit,
            colorHex = if (isUnknown) UNKNOWN_METRIC_COLOR else colorHex
        )
    }

    private fun formatValue(value: String?): String {
        return if (value.isNullOrBlank()) UNKNOWN_METRIC_VALUE else value
    }

    // Blood sugar wins when present, otherwise hba1c is used, each paired with its own unit. A
    // missing unit becomes an empty string.
    private fun resolveBloodSugarMetric(dataInfo: AiHealthInfoResponse.DataInfoBean?): Pair<String, String> {
        val bloodSugar = dataInfo?.bloodSugar
        if (!bloodSugar.isNullOrBlank()) {
            return bloodSugar to dataInfo?.bloodSugarUnit.orEmpty()
        }
        val hba1c = dataInfo?.hba1c
        if (!hba1c.isNullOrBlank()) {
            return hba1c to dataInfo?.hba1cUnit.orEmpty()
        }
        return UNKNOWN_METRIC_VALUE to ""
    }

    // Only the strings "1" and "0" map to a status. Null, or any other value, is unknown.
    private fun formatExerciseStatus(dataInfo: AiHealthInfoResponse.DataInfoBean?): String {
        return when (dataInfo?.exerciseStatus) {
            "1" -> "达标"
            "0" -> "较少"
            else -> UNKNOWN_METRIC_VALUE
        }
    }

    // Both readings are required. Systolic 120 and diastolic 80 show as "120/80".
    private fun formatBloodPressure(dataInfo: AiHealthInfoResponse.DataInfoBean?): String {
        val systolic = dataInfo?.systolic
        val diastolic = dataInfo?.diastolic
        return if (systolic.isNullOrBlank() || diastolic.isNullOrBlank()) {
            UNKNOWN_METRIC_VALUE
        } else {
            "$systolic/$diastolic"
        }
    }

    private fun getBmiDotResId(bmiValue: Float?): Int {
        return when {
            bmiValue == null -> R.drawable.ai_health_normal_dot
            bmiValue < BMI_UNDERWEIGHT_MAX -> R.drawable.ai_health_underweight_dot
            bmiValue < BMI_NORMAL_MAX -> R.drawable.ai_health_normal_dot
            bmiValue < BMI_OVERWEIGHT_MAX -> R.drawable.ai_health_overweight_dot
            else -> R.drawable.ai_health_obesity_dot
        }
    }

    // Null is placed as BMI 24, which is the midpoint of the 16–32 scale. With a range of 280, a
    // BMI of 20 gives 280 * 4 / 16 = 70.
    private fun calculateBmiOffset(bmiValue: Float?, availableOffset: Int): Float {
        if (availableOffset <= 0) {
            return 0f
        }
        val clampedBmi = when {
            bmiValue == null -> BMI_NORMAL_MAX
            bmiValue < BMI_MIN -> BMI_MIN
            bmiValue > BMI_MAX -> BMI_MAX
            else -> bmiValue
        }
        return availableOffset * ((clampedBmi - BMI_MIN) / (BMI_MAX - BMI_MIN))
    }

    // No age or under 30 gives the young figure, 30 to 55 the middle figure, and older the old
    // figure. Any gender other than 2, including null, uses the male images.
    private fun getFigureResId(gender: Int?, age: Int?): Int {
        val isFemale = gender == 2
        return when {
            age == null || age < 30 -> {
                if (isFemale) R.drawable.ai_health_woman_young else R.drawable.ai_health_man_young
            }
            age <= 55 -> {
                if (isFemale) R.drawable.ai_health_woman_middle else R.drawable.ai_health_man_middle
            }
            else -> {
                if (isFemale) R.drawable.ai_health_woman_old else R.drawable.ai_health_man_old
            }
        }
    }

    private data class ReportMetricItem(
        val label: String,
        val value: String,
        val unit: String,
        val colorHex: String
    )

    // Stored in the row's tag so a reused convertView skips the findViewById lookups.
    private class MetricViewHolder(itemView: View) {
        val viewMetricDot: View = itemView.findViewById(R.id.view_metric_dot)
        val tvMetricValue: TextView = itemView.findViewById(R.id.tv_metric_value)
        val tvMetricUnit: TextView = itemView.findViewById(R.id.tv_metric_unit)
        val tvMetricLabel: TextView = itemView.findViewById(R.id.tv_metric_label)
    }

    private inner class ReportMetricAdapter : BaseAdapter() {
        private val data = mutableListOf<ReportMetricItem>()

        override fun getCount(): Int = data.size

        override fun getItem(position: Int): ReportMetricItem = data[position]

        override fun getItemId(position: Int): Long = position.toLong()

        fun submitList(list: List<ReportMetricItem>) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * A reused row takes its holder from the tag. A new oval drawable is built on every call
         * to color the dot, and the unit view is hidden when the unit is blank.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val holder: MetricViewHolder
            if (convertView == null) {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ai_health_report_metric, parent, false)
                holder = MetricViewHolder(view)
                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as MetricViewHolder
            }

            val item = getItem(position)
            holder.tvMetricValue.text = item.value
            holder.tvMetricUnit.text = item.unit
            holder.tvMetricUnit.isVisible = item.unit.isNotBlank()
            holder.tvMetricLabel.text = item.label
            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor(item.colorHex))
            }
            holder.viewMetricDot.background = drawable
            return view
        }
    }
}
