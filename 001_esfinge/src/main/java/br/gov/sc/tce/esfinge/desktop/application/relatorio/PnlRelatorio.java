/*
 * Each component is built lazily by its getter on first call, and initialize triggers all of them
 * in one go. The report list is filled only once, when getJlstRelatorios first runs
 * carregaRelatorios. FrmRelatorio reads the selected ItemRelatorio and the bimestre and ano texts
 * through the public getters. postInitialize then fills those two fields from the released
 * competence. The remaining framework hooks are left empty, because the panel has no record to
 * edit.
 */
package br.gov.sc.tce.esfinge.desktop.application.relatorio;

import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * Painel da tela dos relatórios: a lista dos relatórios e os campos do bimestre e do ano.
 * A lista vem do arquivo relatorios.txt, ao lado desta classe: uma linha por relatório com a
 * classe geradora e a chave do título, separadas por tabulação. Um relatório cuja classe
 * geradora não está no programa fica de fora.
 */
@SuppressWarnings("serial")
public class PnlRelatorio extends PnlInner {

	/**
	 * Without a leading slash, Class.getResourceAsStream resolves this name in the package of
	 * PnlRelatorio.
	 */
	private static final String ARQUIVO_RELATORIOS = "relatorios.txt";

	private JPanel pnlRelatorios = null;

	private JPanel pnlCompetencia = null;

	private JList jlstRelatorios = null;

	private JScrollPane scrlPneRelatorios = null;

	private JLabel jlblBimestre = null;

	private JNumberTextField jtxtBimestre = null;

	private JLabel jlblAno = null;

	private JNumberTextField jtxtAno = null;

	public PnlRelatorio(FrmGeneric frmGeneric) {
		super(frmGeneric);
		initialize();
	}

	private void initialize() {
		this.setLayout(new BorderLayout());
		// The list takes the center so it grows with the window, while the competence fields stay
		// in a strip at the bottom.
		this.add(getPnlRelatorios(), BorderLayout.CENTER);
		this.add(getPnlCompetencia(), BorderLayout.SOUTH);
	}

	private JPanel getPnlRelatorios() {
		if (pnlRelatorios == null) {
			pnlRelatorios = new JPanel();
			pnlRelatorios.setLayout(new BorderLayout());
			pnlRelatorios.setBorder(SwingUtils.getDefaultTitledBorder("FrmRelatorio.relatorio"));
			pnlRelatorios.add(getScrlPneRelatorios(), BorderLayout.CENTER);
		}
		return pnlRelatorios;
	}

	private JScrollPane getScrlPneRelatorios() {
		if (scrlPneRelatorios == null) {
			scrlPneRelatorios = new JScrollPane();
			scrlPneRelatorios.setViewportView(getJlstRelatorios());
			// The preferred size gives the list a starting area of 420 by 300 when the frame is
			// packed.
			scrlPneRelatorios.setPreferredSize(new Dimension(420, 300));
		}
		return scrlPneRelatorios;
	}

	public JList getJlstRelatorios() {
		if (jlstRelatorios == null) {
			// The items are ItemRelatorio objects, which JList shows through toString, their
			// title. Because the list is built once, edits to the file show only in a new panel.
			jlstRelatorios = new JList(carregaRelatorios().toArray());
			// Single selection lets getRelatorioSelecionado return exactly one report or none.
			jlstRelatorios.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jlstRelatorios;
	}

	private JPanel getPnlCompetencia() {
		if (pnlCompetencia == null) {
			pnlCompetencia = new JPanel();
			pnlCompetencia.setLayout(new FlowLayout(FlowLayout.LEFT));
			pnlCompetencia.setBorder(SwingUtils.getDefaultTitledBorder("FrmRelatorio.competencia"));
			jlblBimestre = new JLabel(MessagesApplication.getString("FrmRelatorio.bimestre"));
			jlblBimestre.setLabelFor(getJtxtBimestre());
			pnlCompetencia.add(jlblBimestre);
			pnlCompetencia.add(getJtxtBimestre());
			jlblAno = new JLabel(MessagesApplication.getString("FrmRelatorio.ano"));
			jlblAno.setLabelFor(getJtxtAno());
			pnlCompetencia.add(jlblAno);
			pnlCompetencia.add(getJtxtAno());
		}
		return pnlCompetencia;
	}

	public JTextField getJtxtBimestre() {
		if (jtxtBimestre == null) {
			jtxtBimestre = new JNumberTextField(JNumberTextField.INTEIRO, 1);
			jtxtBimestre.setPreferredSize(new Dimension(30, 20));
		}
		return jtxtBimestre;
	}

	public JTextField getJtxtAno() {
		if (jtxtAno == null) {
			jtxtAno = new JNumberTextField(JNumberTextField.INTEIRO, 4);
			jtxtAno.setPreferredSize(new Dimension(50, 20));
		}
		return jtxtAno;
	}

	/**
	 * O relatório escolhido na lista; nulo se nenhum.
	 */
	public ItemRelatorio getRelatorioSelecionado() {
		// getSelectedValue gives null when nothing is chosen, and FrmRelatorio warns the user in
		// that case.
		return (ItemRelatorio) getJlstRelatorios().getSelectedValue();
	}

	/**
	 * Lê a lista dos relatórios, deixa de fora os que não têm a classe geradora no programa e
	 * os ordena pelo título.
	 */
	private List carregaRelatorios() {
		List relatorios = new ArrayList();
		InputStream in = PnlRelatorio.class.getResourceAsStream(ARQUIVO_RELATORIOS);
		// A missing resource yields an empty list, so the screen opens with no reports instead of
		// failing.
		if (in == null) {
			return relatorios;
		}
		try {
			// The file is decoded as UTF-8 whatever the platform default is, so accented keys read
			// the same everywhere.
			BufferedReader leitor = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String linha = leitor.readLine();
			while (linha != null) {
				String[] campos = linha.split("\t");
				// Blank lines, lines starting with "#" after trimming, and lines with fewer than
				// two tab-separated fields are skipped, and fields after the second are ignored.
				// For example, "a.b.RelX\tREL_X\tnote" gives class a.b.RelX and a title from the
				// key REL_X.
				if (linha.trim().length() > 0 && !linha.trim().startsWith("#") && campos.length >= 2) {
					String boClass = campos[0].trim();
					if (isClasseNoPrograma(boClass)) {
						// The title is resolved from the message key at load time, so the list
						// shows the translated text.
						relatorios.add(new ItemRelatorio(boClass, MessagesApplication.getString(campos[1].trim())));
					}
				}
				linha = leitor.readLine();
			}
			leitor.close();
		} catch (IOException e) {
			// After a read error, the reports collected so far are still sorted and returned.
			e.printStackTrace();
		}
		// A pt-BR Collator sorts titles in Portuguese order, so accented letters sit beside their
		// plain letter instead of following code-point order.
		final Collator collator = Collator.getInstance(new Locale("pt", "BR"));
		Collections.sort(relatorios, new Comparator() {
			public int compare(Object o1, Object o2) {
				return collator.compare(o1.toString(), o2.toString());
			}
		});
		return relatorios;
	}

	private boolean isClasseNoPrograma(String boClass) {
		try {
			// Passing false for initialize loads the class without running its static
			// initializers, so the presence check has no side effects.
			Class.forName(boClass, false, PnlRelatorio.class.getClassLoader());
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		} catch (LinkageError e) {
			return false;
		}
	}

	/**
	 * Propõe o bimestre e o ano da competência liberada (aaaaBB).
	 */
	public void postInitialize() {
		// The competence is yyyyBB: 202403 gives bimestre 202403 % 100 = 3 and ano 202403 / 100 =
		// 2024.
		int competencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		getJtxtBimestre().setText(String.valueOf(competencia % 100));
		getJtxtAno().setText(String.valueOf(competencia / 100));
	}

	/**
	 * The panel has no editable record, so the enabling, clearing and table-selection hooks below
	 * do nothing.
	 */
	public void enableComponents(boolean enable) {
	}

	public void editableComponents(boolean editable) {
	}

	public GenericPnlInit getPnlInnerInit() {
		return null;
	}

	public void clearFields() {
	}

	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
	}

	public void deselectObjectFromTable(String command) {
	}
}
