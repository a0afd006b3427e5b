/*
 * Shows the rules of a challenge event in a list with two row layouts: plain text paragraphs and
 * eight-row, two-column tables. buildTips assembles the fixed content as TzTipBean items, and a
 * caller must hand that list to the adapter because the constructor starts it with no data.
 * convert then picks the layout from each item's type and fills its views.
 */
package com.jalnevik.jswj.dialog.tz.tip;

import androidx.annotation.NonNull;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.tz.TzTipBean;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.adapter.BaseMultiItemQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TzTipAdapter extends BaseMultiItemQuickAdapter<TzTipBean, BaseViewHolder> {

    /**
     * Starts with no data and maps item type 0 to the text layout and type 1 to the table layout;
     * convert branches on the same numbers.
     */
    public TzTipAdapter() {
        super(null);
        addItemType(0, R.layout.item_tz_tip_one);
        addItemType(1, R.layout.item_tz_tip_two);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TzTipBean item) {
        // Type 0 fills only the text view. Every other type is drawn as the table and reads
        // entries 0 to 7, so table entries past index 7 are never shown.
        if (item.getItemType() == 0) {
            holder.addTextNull(R.id.tv_content, item.content);
        } else {
            bindNumRow(holder.getView(R.id.tv_num0), holder.getView(R.id.tv_score0), item.getNumBean(0));
            bindNumRow(holder.getView(R.id.tv_num1), holder.getView(R.id.tv_score1), item.getNumBean(1));
            bindNumRow(holder.getView(R.id.tv_num2), holder.getView(R.id.tv_score2), item.getNumBean(2));
            bindNumRow(holder.getView(R.id.tv_num3), holder.getView(R.id.tv_score3), item.getNumBean(3));
            bindNumRow(holder.getView(R.id.tv_num4), holder.getView(R.id.tv_score4), item.getNumBean(4));
            bindNumRow(holder.getView(R.id.tv_num5), holder.getView(R.id.tv_score5), item.getNumBean(5));
            bindNumRow(holder.getView(R.id.tv_num6), holder.getView(R.id.tv_score6), item.getNumBean(6));
            bindNumRow(holder.getView(R.id.tv_num7), holder.getView(R.id.tv_score7), item.getNumBean(7));
        }
    }

    /**
     * Fills one table row, with the entry's num in the left column and its content in the right.
     */
    private void bindNumRow(RefreshView tvNum, RefreshView tvScore, TzTipBean bean) {
        tvNum.setText(bean.num);
        tvScore.setText(bean.content);
    }


    /**
     * Builds a fresh list on each call, in display order: numbered rule paragraphs, with a reward
     * table after rule 6 and a base-score table after rule 7. Nothing here is stored in the
     * adapter.
     */
    public List<TzTipBean> buildTips() {
        List<TzTipBean> list = new ArrayList<>();
        list.add(new TzTipBean("1、七龙珠挑战赛面向所有平台内所有注册会员开放，参与者需要使用挑战卡方可参与。"));
        list.add(new TzTipBean("2、玩家从挑战赛界面进入，选择要挑战的游戏类型（马戏团，疯狂魔鬼城，宝石爆爆乐），每次消耗一张挑战卡进入，会随机一个已选择的游戏任务目标，玩家需要在特定的时间内完成此任务目标。任务不指定游戏房间，任何对应类型房间都能完成任务，如马戏团任意房间积累的中奖分数都计入任务。\n" +
                "任务随机区间\n" +
                "马戏团任务目标：\n" +
                "中奖类型有：连线，小玛丽，叠叠乐，JP1，JP2，JP3，全盘，开心派对\n" +
                "在20分钟内，中奖累计超过300分到1800分不等；\n" +
                "注: 马戏团三种机器类型（超级魔方、魔方联机及超级马戏团）共享任务目标，在任务时间内，此三种机器类型可任意下机更换机器类型继续累加中奖分数，以此达成目标；\n" +
                "魔鬼城任务目标：\n" +
                "在30分钟内，选择任意房间下机时，游戏内火药分数达到110W到180W不等；\n" +
                "注: 疯狂魔鬼城需以下机时火药数为任务是否达成标准；\n" +
                "宝石爆爆乐目标：\n" +
                "奖励类型有：太棒了，幸运奖励，不可思议，你是传奇\n" +
                "在20分钟内，得到奖励对应分数累计超过3000Credit到50000Credit不等。\n" +
                "注: 宝石爆爆乐在任务时间内，可下机更换机器继续完成中奖分数累计，以此达成任务目标"
        ));
        list.add(new TzTipBean("3、若当前任务时间倒计时结束，未完成当前游戏任务目标，则当次挑战失败；若不想进行当前任务目标，也可点击“放弃”，则当前挑战失败；挑战成功后可继续挑战追求7连胜。连胜次数越多，比赛积分及对应奖励越高。"));
        list.add(new TzTipBean("4、七龙珠挑战赛一轮需完成7次游戏任务目标，方可获得最终游戏奖励，若中途失败或者放弃，则只能领取对应完成次数的对应奖励。例如当前轮只完成3次任务，则只能领取完成3次的奖励1250电玩币。"));
        list.add(new TzTipBean("5、挑战赛一轮时效为一周，即从一轮挑战赛开始，若在一周时间内，未失败，也未完成7次胜利，则会按照当前一轮挑战赛成功完成的次数结算。"));
        list.add(new TzTipBean("6、游戏任务完成奖励："));
        // Each table is a header pair followed by seven count/value pairs, eight entries in all,
        // matching the eight row slots that convert fills. Row 3 here, 1250, is the amount quoted
        // in rule 4's example.
        List<TzTipBean> numList = new ArrayList<>();
        numList.add(new TzTipBean("一轮里成功任务次数", "电玩币奖励"));
        numList.add(new TzTipBean("1", "400"));
        numList.add(new TzTipBean("2", "750"));
        numList.add(new TzTipBean("3", "1250"));
        numList.add(new TzTipBean("4", "2250"));
        numList.add(new TzTipBean("5", "3000"));
        numList.add(new TzTipBean("6", "4000"));
        numList.add(new TzTipBean("7", "5000"));
        list.add(new TzTipBean(numList));
        list.add(new TzTipBean("7、在一轮七龙珠挑战赛中，每完成一次任务目标，则可获得相应的比赛积分。\n" +
                "比赛积分=基础分*（1+加成），加成buff可通过购买每日礼包和buff礼包获得。"));

        // Base scores feed the formula in rule 7. For three completed tasks the base is 140, so
        // with a bonus of 0.5 the match score is 140 × 1.5 = 210.
        List<TzTipBean> numList2 = new ArrayList<>();
        numList2.add(new TzTipBean("一局完成次数", "基础分"));
        numList2.add(new TzTipBean("1", "100"));
        numList2.add(new TzTipBean("2", "120"));
        numList2.add(new TzTipBean("3", "140"));
        numList2.add(new TzTipBean("4", "150"));
        numList2.add(new TzTipBean("5", "200"));
        numList2.add(new TzTipBean("6", "250"));
        numList2.add(new TzTipBean("7", "300"));
        list.add(new TzTipBean(numList2));

        list.add(new TzTipBean("8、根据每位参与玩家获得的比赛积分，会按照每周、每月、每季度进行排名奖励。每季度清零一次挑战赛积分。"));
        list.add(new TzTipBean("9、挑战赛一轮时效为一周，即从一轮挑战赛开始，若在一周时间内，未失败，也未完成7次胜利，则会按照当前一轮挑战赛成功完成的次数结算。"));

        list.add(new TzTipBean("10、声明:\n" +
                "一、电玩币仅为电玩所用，电玩内不能交易不能转让;\n" +
                "二、本平台体验中心对用户拥有的虚拟货币和积分均不提供任何形式的回购，用户不能参与任何形式的兑换与转让；\n" +
                "三、本平台体验中心倡导绿色、公平的游戏环境，抵制任何形式赌博等违法行为;\n" +
                "四、根据国家规定不向未成年人提供服务;\n" +
                "五、参与者不得使用任何外挂、作弊程序或其他非法手段来获取不正当的优势。望广大玩家积极配合，一经发现任何违法、违规现象，坚决严厉查处，封停账号，最终解释权归公司所有。"));
        return list;
    }
}
