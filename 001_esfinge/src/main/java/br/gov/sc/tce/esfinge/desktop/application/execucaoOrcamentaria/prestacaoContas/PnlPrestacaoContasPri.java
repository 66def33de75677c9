/*
 * Shows four linked tables in a 2x2 grid (empenho, subempenho, pagamento and prestação de contas)
 * and drives them as a cascade. Choosing a row in one table reloads the next table through
 * super.executeAction and empties the tables below it. Each level caches its model in a field. A
 * populaTbl… method nulls that field, and the matching lazy get…TableModel getter rebuilds it from
 * the navigator year or from the row selected one level up. The getter falls back to an empty
 * model when the list is empty or the action throws SfingeScreenException. The competence
 * navigator reloads the empenho table for its year text, while competenciaAtual keeps the released
 * competence set in initialize.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.prestacaoContas;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKPagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKPrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKSubempenho;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri.model.EmpenhoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri.model.SubempenhoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.pagamentos.model.PagamentoEmpenhoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.prestacaoContas.model.PrestacaoContasRecursoAntecipadoTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlNavegadorCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.model.TableSorter;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The PnlInner hooks this class implements are left empty further down. The screen's behavior
 * comes from the selection and button listeners wired inside the lazy getters.
 */
public class PnlPrestacaoContasPri extends PnlInner
{
	private JPanel pnlTabelas = null;
	private JPanel pnlContent = null;
	private JPanel pnlEmpenho = null;
	private JPanel pnlSubEmpenho = null;
	private JPanel pnlPagamento = null;
	private JPanel pnlPrestacaoContas = null;
	private PnlNavegadorCompetencia pnlNavegadorCompetencia;
	private JTextField jtxtPrestacaoContas = null;
	private JButton jbtnAbrirPrestacaoContas = null;
	private JTableCompetencia jtblEmpenho = null;
	private JTableCompetencia jtblSubEmpenho = null;
	private JTableCompetencia jtblPagamento = null;
	private JTableCompetencia jtblPrestacaoContas = null;
	private JScrollPane scrlPneTblEmpenho = null;
	private JScrollPane scrlPneTblSubEmpenho = null;
	private JScrollPane scrlPneTblPagamento = null;
	private JScrollPane scrlPneTblPrestacaoContas = null;
	/**
	 * Cached models, one per level. A null field makes the next get…TableModel call fetch again.
	 * Only empenhoTableModel is filled while the panel is built; the other three stay null until
	 * their table is first populated, because the tables start with models that are not stored
	 * here.
	 */
	private EmpenhoTableModel empenhoTableModel = null;
	private SubempenhoTableModel subempenhoTableModel = null;	
	private PagamentoEmpenhoTableModel pagamentoTableModel = null;
	private PrestacaoContasRecursoAntecipadoTableModel prestacaoContasTableModel = null;
	/**
	 * Set once in initialize from the released competence and never changed by the navigator. It
	 * feeds every model constructor, the column layout chosen in populaTblPagamento and the
	 * navigator's forward limit.
	 */
	private long competenciaAtual;

	public PnlPrestacaoContasPri(FrmGeneric frmGeneric) {
		super(frmGeneric);
		initialize();
	}

	private void initialize()
	{
		// Must run before add(getPnlContent()), since building the panels creates models and the
		// navigator from this value.
		this.competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();

		add(getPnlContent(),null);
	}

	private JPanel getPnlContent()
	{
		if (pnlContent == null){
			pnlContent = new JPanel();
			pnlContent.setLayout(new BorderLayout());
			pnlContent.add(getPnlTabelas(), BorderLayout.CENTER);
		}
		return pnlContent;
	}

	private JPanel getPnlTabelas()
	{
		if (pnlTabelas == null){
			pnlTabelas = new JPanel();
			// GridLayout fills row by row: empenho top-left, subempenho top-right, pagamento
			// bottom-left, prestação de contas bottom-right. All cells get the same size.
			pnlTabelas.setLayout(new GridLayout(2,2));
			pnlTabelas.add(getPnlEmpenho());
			pnlTabelas.add(getPnlSubEmpenho());
			pnlTabelas.add(getPnlPagamento());
			pnlTabelas.add(getPnlPrestacaoContas());
		}
		return pnlTabelas;
	}

	private JPanel getPnlEmpenho()
	{
		// One constraints object is reused for each cell, because GridBagLayout copies the
		// constraints when a component is added. buildConstraints sets only position, span and
		// weights, so fill and anchor are set again after each call or the previous cell's values
		// carry over.
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlEmpenho == null){
			pnlEmpenho = new JPanel();
			pnlEmpenho.setLayout(new GridBagLayout());
			pnlEmpenho.setBorder(SwingUtils.getDefaultTitledBorder("PnlPrestacaoContasPri.0"));
			

			// Linha 1
			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
			// Row 0 keeps the navigator at its preferred size. Row 1's weighty of 80 against 20
			// gives the table most of the extra height.
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTH;
			pnlEmpenho.add(getPnlNavegadorCompetencia(), gbConstraints);

			// Linha 2
			buildConstraints(gbConstraints, 0, 1, 1, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlEmpenho.add(getScrlPneTblEmpenho(), gbConstraints);
		}
		return pnlEmpenho;
	}


	public JPanel getPnlSubEmpenho()
	{
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlSubEmpenho == null){
			pnlSubEmpenho = new JPanel();
			pnlSubEmpenho.setLayout(new GridBagLayout());
			pnlSubEmpenho.setBorder(SwingUtils.getDefaultTitledBorder("PnlPrestacaoContasPri.1"));

			// Linha 1
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlSubEmpenho.add(getScrlPneTblSubEmpenho(), gbConstraints);
		}
		return pnlSubEmpenho;
	}

	public JPanel getPnlPagamento()
	{
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlPagamento == null){
			pnlPagamento = new JPanel();
			pnlPagamento.setLayout(new GridBagLayout());
			pnlPagamento.setBorder(SwingUtils.getDefaultTitledBorder("PnlPrestacaoContasPri.2"));

			// Linha 1
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlPagamento.add(getScrlPneTblPagamento(), gbConstraints);
		}
		return pnlPagamento;
	}

	public JPanel getPnlPrestacaoContas()
	{
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlPrestacaoContas == null){
			pnlPrestacaoContas = new JPanel();
			pnlPrestacaoContas.setLayout(new GridBagLayout());
			pnlPrestacaoContas.setBorder(SwingUtils.getDefaultTitledBorder("PnlPrestacaoContasPri.3"));

			// Linha 1
			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
			// Row 0 puts the date field on the left and the open button on the right, each with
			// weightx 50. Row 1 makes the table span both columns with gridwidth 2.
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlPrestacaoContas.add(getJtxtPrestacaoContas(), gbConstraints);

			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlPrestacaoContas.add(getJbtnAbrirPrestacaoContas(), gbConstraints);

			// Linha 2
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlPrestacaoContas.add(getScrlPneTblPrestacaoContas(), gbConstraints);
		}
		return pnlPrestacaoContas;
	}

	/**
	 * Display of the selected prestação de contas date. It starts disabled, is enabled and cleared
	 * when a pagamento row is selected, and desativaPrestacaoContas disables and blanks it again.
	 */
	public JTextField getJtxtPrestacaoContas(){
		if(jtxtPrestacaoContas==null){
			jtxtPrestacaoContas = new JTextField();
			jtxtPrestacaoContas.setPreferredSize(new Dimension(130, 20));
			jtxtPrestacaoContas.setEnabled(false);
		}
		return jtxtPrestacaoContas;
	}

	public JButton getJbtnAbrirPrestacaoContas()
	{
		if(jbtnAbrirPrestacaoContas==null)
		{
			// Stays disabled until a pagamento row is selected, so the handler below can read that
			// table's selected row.
			jbtnAbrirPrestacaoContas = new JButton(MessagesApplication.getString("PnlPrestacaoContasPri.4"));
			jbtnAbrirPrestacaoContas.setEnabled(false);
			jbtnAbrirPrestacaoContas.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// The pagamentoEmpenho entry always comes from the selected pagamento row. The
					// cast requires the enclosing frame to be a FrmPrestacaoContasPri, which then
					// switches to a FrmCadPrestacaoContas built from these params.
					Hashtable params = new Hashtable();
					params.put("pagamentoEmpenho",pagamentoTableModel.getPagamentoEmpenho(getJtblPagamento().getSelectedRow()));
					// A prestação de contas is passed only when one is selected and the date field
					// is not blank. Otherwise the form receives the payment alone.
					if (!getJtblPrestacaoContas().getSelectionModel().isSelectionEmpty() && !getJtxtPrestacaoContas().getText().trim().equals(""))
					{
						params.put("prestacaoContas",getPrestacaoContasTableModel().getPrestacaoContasRecursoAntecipado(getJtblPrestacaoContas().getSelectedRow()));
					}
					((FrmPrestacaoContasPri)getFrmGeneric()).mudaTela(new FrmCadPrestacaoContas(params));
				}
			});
		}
		return jbtnAbrirPrestacaoContas;
	}


	private JScrollPane getScrlPneTblEmpenho()
	{
		if(scrlPneTblEmpenho==null)
		{
			scrlPneTblEmpenho = new JScrollPane();
			scrlPneTblEmpenho.setViewportView(getJtblEmpenho());
			scrlPneTblEmpenho.setPreferredSize(new Dimension(367, 100));
		}
		return scrlPneTblEmpenho;
	}


	private JScrollPane getScrlPneTblSubEmpenho()
	{
		if(scrlPneTblSubEmpenho==null)
		{
			scrlPneTblSubEmpenho = new JScrollPane();
			scrlPneTblSubEmpenho.setViewportView(getJtblSubEmpenho());
			scrlPneTblSubEmpenho.setPreferredSize(new Dimension(367, 100));
					}
		return scrlPneTblSubEmpenho;
	}

	private JScrollPane getScrlPneTblPagamento()
	{
		if(scrlPneTblPagamento==null)
		{
			scrlPneTblPagamento = new JScrollPane();
			scrlPneTblPagamento.setViewportView(getJtblPagamento());
			scrlPneTblPagamento.setPreferredSize(new Dimension(367, 100));
		}
		return scrlPneTblPagamento;
	}

	private JScrollPane getScrlPneTblPrestacaoContas()
	{
		if(scrlPneTblPrestacaoContas==null)
		{
			scrlPneTblPrestacaoContas = new JScrollPane();
			scrlPneTblPrestacaoContas.setViewportView(getJtblPrestacaoContas());
			scrlPneTblPrestacaoContas.setPreferredSize(new Dimension(367, 100));
		}
		return scrlPneTblPrestacaoContas;
	}



	public JTableCompetencia getJtblEmpenho()
	{
		if(jtblEmpenho==null)
		{
			// getEmpenhoTableModel loads straight from the server using the navigator's year text,
			// so the navigator is created here if it does not exist yet. ajustaColunas then styles
			// the five empenho columns.
			jtblEmpenho = new JTableCompetencia(getEmpenhoTableModel());

			ajustaColunas(jtblEmpenho);
			
			jtblEmpenho.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblEmpenho.getSelectionModel().addListSelectionListener(new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent e)
				{
					// Only reacts once the selection has settled, so intermediate events while the
					// selection is still adjusting (for example during a mouse drag) do not cascade
					// to the other tables.
					if(!e.getValueIsAdjusting() && !jtblEmpenho.getSelectionModel().isSelectionEmpty())
					{
						// The order matters. desativaCampos first swaps empty models into the
						// three lower tables. Then populaTblSubEmpenho loads subempenhos and, when
						// there are none, already loads payments itself.
						desativaCampos();
						populaTblSubEmpenho();
						// This loads payments directly for the empenho only if the payment table
						// is still empty and the tipo code is neither 2 nor 3. Example: an empenho
						// with code 3 and two subempenhos fills the subempenho table, and the
						// payment table stays empty until a subempenho is picked.
						if(jtblPagamento.getRowCount()==0 && empenhoTableModel.getEmpenho(jtblEmpenho.getSelectedRow()).getTipoEmpenho().getCodigoTipoEmpenho()!=3 && empenhoTableModel.getEmpenho(jtblEmpenho.getSelectedRow()).getTipoEmpenho().getCodigoTipoEmpenho()!=2)
							populaTblPagamento();
					}
				}
			});
		}
		return jtblEmpenho;
	}
	
	public JTableCompetencia getJtblSubEmpenho()
	{
		if(jtblSubEmpenho==null)
		{
			// This empty starting model is not kept in subempenhoTableModel. The field stays null
			// until populaTblSubEmpenho fetches real rows.
			jtblSubEmpenho = new JTableCompetencia(new SubempenhoTableModel(this.competenciaAtual));
			
			DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
			rendere1.setHorizontalAlignment(SwingConstants.CENTER);
			
			jtblSubEmpenho.getColumnModel().getColumn(0).setCellRenderer(rendere1);
			jtblSubEmpenho.getColumnModel().getColumn(1).setCellRenderer(rendere1);
			jtblSubEmpenho.getColumnModel().getColumn(2).setCellRenderer(rendere1);
			
			jtblSubEmpenho.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblSubEmpenho.getSelectionModel().addListSelectionListener(new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent e)
				{
					// Unlike the empenho table, this listener does not check getValueIsAdjusting,
					// so it reloads on every event that leaves a row selected. It clears the
					// prestação de contas level, then loads the payments of the chosen subempenho.
					if(!jtblSubEmpenho.getSelectionModel().isSelectionEmpty())
					{
						desativaPrestacaoContas();
						populaTblPagamento();
					}
				}
			});
		}
		return jtblSubEmpenho;
	}

	public JTableCompetencia getJtblPagamento()
	{
		if(jtblPagamento==null)
		{
			jtblPagamento = new JTableCompetencia(new PagamentoEmpenhoTableModel(this.competenciaAtual));
			
			DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
			rendere1.setHorizontalAlignment(SwingConstants.CENTER);
			
			jtblPagamento.getColumnModel().getColumn(0).setCellRenderer(rendere1);
			jtblPagamento.getColumnModel().getColumn(1).setCellRenderer(rendere1);
			
			jtblPagamento.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblPagamento.getSelectionModel().addListSelectionListener(new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent e)
				{
					if(!jtblPagamento.getSelectionModel().isSelectionEmpty())
					{
						// Selecting a payment enables the date field and open button, blanks any
						// earlier date and loads that payment's prestações de contas.
						jtxtPrestacaoContas.setEnabled(true);
						jtxtPrestacaoContas.setText("");
						jbtnAbrirPrestacaoContas.setEnabled(true);
						populaTblPrestacaoContas();
					}
				}
			});
		}
		return jtblPagamento;
	}

	public JTableCompetencia getJtblPrestacaoContas()
	{
		if(jtblPrestacaoContas==null)
		{
			jtblPrestacaoContas = new JTableCompetencia(new PrestacaoContasRecursoAntecipadoTableModel(this.competenciaAtual));
			
			DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
			rendere1.setHorizontalAlignment(SwingConstants.CENTER);
			
			jtblPrestacaoContas.getColumnModel().getColumn(0).setCellRenderer(rendere1);
			
			jtblPrestacaoContas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblPrestacaoContas.getSelectionModel().addListSelectionListener(new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent e)
				{
					if(!jtblPrestacaoContas.getSelectionModel().isSelectionEmpty())
					{
						// Shows the selected row's prestação date as day/month/four-digit year.
						SimpleDateFormat formataData = new SimpleDateFormat("dd/MM/yyyy");
						jtxtPrestacaoContas.setText(formataData.format(prestacaoContasTableModel.getPrestacaoContasRecursoAntecipado(jtblPrestacaoContas.getSelectedRow()).getDataPrestacaoContas()));
					}
				}
			});

		}
		return jtblPrestacaoContas;
	}

	private EmpenhoTableModel getEmpenhoTableModel()
	{
		if(empenhoTableModel==null)
		{
			try{
				// The year typed in the navigator is parsed to Integer and sent as the competencia
				// parameter. The navigator buttons rewrite this text before calling
				// populaTblEmpenho.
				super.addParameter("competencia",new Integer(getPnlNavegadorCompetencia().getJtxtAno().getText()));
				List lstEmpenho = ((RetornoOKEmpenho)super.executeAction("LIST_EMPENHO_PRESTACAOCONTAS")).getLstEmpenho();
				// An empty result becomes a model built with a null list, as at every level here.
				// A SfingeScreenException produces a model from the single-argument constructor
				// instead of propagating.
				if (lstEmpenho.size() == 0)
					empenhoTableModel = new EmpenhoTableModel(null, this.competenciaAtual);
				else
					empenhoTableModel = new EmpenhoTableModel(lstEmpenho, this.competenciaAtual);
			}catch(SfingeScreenException e)
			{
				empenhoTableModel = new  EmpenhoTableModel(this.competenciaAtual);
			}
		}
		return empenhoTableModel;
	}










	private SubempenhoTableModel getSubEmpenhoTableModel()
	{
		List lstSubempenho = null;
		if(subempenhoTableModel==null)
		{
			try{
				// With no empenho selected, for instance during populaTblEmpenho after the
				// selection was cleared, no action runs and lstSubempenho stays null.
				if(!jtblEmpenho.getSelectionModel().isSelectionEmpty())
				{
					super.addParameter("idEmpenho",empenhoTableModel.getEmpenho(jtblEmpenho.getSelectedRow()).getId());
					lstSubempenho = ((RetornoOKSubempenho)super.executeAction("PRI_LIST_SUBEMPENHO")).getLstSubempenho();
				}
				// With no subempenhos, payments are loaded right away. The subempenho selection
				// was cleared by populaTblSubEmpenho, so getPagamentoTableModel takes its
				// PRI_LIST_PAGAMENTOEMPENHO branch and never reads subempenhoTableModel, still
				// null at this point.
				if (lstSubempenho == null || lstSubempenho.size() == 0)
				{
					populaTblPagamento();
					subempenhoTableModel = new SubempenhoTableModel(null, this.competenciaAtual);
				}
				else
					subempenhoTableModel = new SubempenhoTableModel(lstSubempenho, this.competenciaAtual);
			}catch(SfingeScreenException e)
			{
				subempenhoTableModel = new  SubempenhoTableModel(this.competenciaAtual);
			}
		}
		return subempenhoTableModel;
	}
	
	
	
	private PagamentoEmpenhoTableModel getPagamentoTableModel()
	{
		List lstPagamento = null;
		if(pagamentoTableModel==null)
		{
			try{
				// A selected subempenho restricts payments to its id through
				// LIST_PAGAMENTOEMPENHO. Without one, PRI_LIST_PAGAMENTOEMPENHO runs and no
				// parameter is added here.
				if (!jtblSubEmpenho.getSelectionModel().isSelectionEmpty())
				{
					super.addParameter("idSubEmpenho", subempenhoTableModel.getSubempenho(jtblSubEmpenho.getSelectedRow()).getId());
					lstPagamento = ((RetornoOKPagamentoEmpenho)super.executeAction("LIST_PAGAMENTOEMPENHO")).getLstPagamentoEmpenho();
				}
				else
				{
					lstPagamento = ((RetornoOKPagamentoEmpenho) super.executeAction("PRI_LIST_PAGAMENTOEMPENHO")).getLstPagamentoEmpenho();
				}
				if (lstPagamento.size() == 0)
					pagamentoTableModel = new PagamentoEmpenhoTableModel(null, this.competenciaAtual);
				else
					pagamentoTableModel = new PagamentoEmpenhoTableModel(lstPagamento, this.competenciaAtual);
			}catch(SfingeScreenException e)
			{
				pagamentoTableModel = new  PagamentoEmpenhoTableModel(this.competenciaAtual);
			}
		}
		return pagamentoTableModel;
	}

	
	private PrestacaoContasRecursoAntecipadoTableModel getPrestacaoContasTableModel()
	{
		if(prestacaoContasTableModel==null)
		{
			try{
				// No selected payment means an empty model with no server call.
				if(getJtblPagamento().getJTableSelectedRow() < 0)
					prestacaoContasTableModel = new PrestacaoContasRecursoAntecipadoTableModel(null, this.competenciaAtual);
				else
				{
					// The id of the selected payment is the key for PRI_LIST_PRESTACAOCONTAS.
					super.addParameter("idPagamentoEmpenho", pagamentoTableModel.getPagamentoEmpenho(jtblPagamento.getSelectedRow()).getId());
					List lstPrestacaoContas = ((RetornoOKPrestacaoContasRecursoAntecipado)super.executeAction("PRI_LIST_PRESTACAOCONTAS")).getLstPrestacaoContasRecursoAntecipado();
					if (lstPrestacaoContas.size() == 0)
						prestacaoContasTableModel = new PrestacaoContasRecursoAntecipadoTableModel(null, this.competenciaAtual);
					else
						prestacaoContasTableModel = new PrestacaoContasRecursoAntecipadoTableModel(lstPrestacaoContas,this.competenciaAtual);
				}
			}catch(SfingeScreenException e)
			{
				prestacaoContasTableModel = new  PrestacaoContasRecursoAntecipadoTableModel(this.competenciaAtual);
			}
		}
		return prestacaoContasTableModel;
	}

	/**
	 * These PnlInner callbacks do nothing on this screen, and getPnlInnerInit returns null.
	 */
	public void postInitialize(){}

	public GenericPnlInit getPnlInnerInit(){	return null;}

	public void enableComponents(boolean enable){}

	public void editableComponents(boolean editable){}

	public void clearFields(){}

	public void recieveObjectFromTable(IListTableObject listTableObject,String command){}

	public void deselectObjectFromTable(String command){}

	/**
	 * The int weights widen to double. GridBagLayout shares extra space by their ratio, so 100/80
	 * and 50/20 only matter relative to the other cells in the same panel.
	 */
	void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy)
	{
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}

	/**
	 * Called before each new empenho is loaded. Each lower table gets a fresh empty model and is
	 * disabled, so rows from the previous empenho cannot be selected. desativaPrestacaoContas also
	 * disables the date field and button.
	 */
	public void desativaCampos()
	{
		jtblSubEmpenho.setEnabled(false);
		if (jtblSubEmpenho != null) {
	      	jtblSubEmpenho.setModel(new SubempenhoTableModel(this.competenciaAtual));
	      	jtblSubEmpenho.repaint();
	      }
		jtblPagamento.setEnabled(false);
		if (jtblPagamento != null) {
			jtblPagamento.setModel(new PagamentoEmpenhoTableModel(this.competenciaAtual));
	      	jtblPagamento.repaint();
	    }
		desativaPrestacaoContas();
	}

	/**
	 * Resets the last level: date field blank and disabled, open button disabled, and table
	 * emptied and disabled. It runs whenever a payment or subempenho above changes.
	 */
	public void desativaPrestacaoContas()
	{
		jtxtPrestacaoContas.setEnabled(false);
		jbtnAbrirPrestacaoContas.setEnabled(false);
		jtblPrestacaoContas.setEnabled(false);
		jtxtPrestacaoContas.setText("");
		if (jtblPrestacaoContas != null) {
	      	jtblPrestacaoContas.setModel(new PrestacaoContasRecursoAntecipadoTableModel(this.competenciaAtual));
	      	jtblPrestacaoContas.repaint();
	      }
	}

	/**
	 * Nulling the cache forces getSubEmpenhoTableModel to fetch for the current empenho. Clearing
	 * the selection first fires the listener with an empty selection, which it ignores. The loaded
	 * model is wrapped in a TableSorter.
	 */
	public void populaTblSubEmpenho()
	{
		this.subempenhoTableModel = null;
		this.jtblSubEmpenho.clearSelection();
		this.jtblSubEmpenho.setEnabled(true);
		TableSorter sorter = new TableSorter(getSubEmpenhoTableModel());
		this.jtblSubEmpenho.setModel(sorter);
		DefaultTableCellRenderer rendere = new DefaultTableCellRenderer();
		rendere.setHorizontalAlignment(SwingConstants.CENTER);
		// By default JTable rebuilds its columns on setModel, so renderers and widths from
		// creation are lost and are set again here after every reload.
		jtblSubEmpenho.getColumnModel().getColumn(0).setCellRenderer(rendere);
		jtblSubEmpenho.getColumnModel().getColumn(1).setCellRenderer(rendere);
		
		jtblSubEmpenho.getColumnModel().getColumn(0).setPreferredWidth(300);
		jtblSubEmpenho.getColumnModel().getColumn(1).setPreferredWidth(200);
		jtblSubEmpenho.getColumnModel().getColumn(2).setPreferredWidth(500);
		this.jtblSubEmpenho.repaint();	
	}

	/**
	 * Reloads payments for the current subempenho selection, or for none. The selection is cleared
	 * first, and desativaPrestacaoContas empties the level below because any previously selected
	 * payment no longer applies.
	 */
	public void populaTblPagamento()
	{
		this.pagamentoTableModel = null;
		this.jtblPagamento.clearSelection();
		this.jtblPagamento.setEnabled(true);
		desativaPrestacaoContas();
		TableSorter sorter = new TableSorter(getPagamentoTableModel());
		this.jtblPagamento.setModel(sorter);
		DefaultTableCellRenderer rendere = new DefaultTableCellRenderer();
		rendere.setHorizontalAlignment(SwingConstants.CENTER);
		// The layout depends on the fixed competenciaAtual, not on the navigated year. At 201101
		// or higher, columns 0 to 2 are centered at width 300 each. Below that, only columns 0 and
		// 1 are styled, with widths 300 and 700.
		if (this.competenciaAtual >= 201101){
			jtblPagamento.getColumnModel().getColumn(0).setCellRenderer(rendere);
			jtblPagamento.getColumnModel().getColumn(1).setCellRenderer(rendere);
			jtblPagamento.getColumnModel().getColumn(2).setCellRenderer(rendere);
			
			jtblPagamento.getColumnModel().getColumn(0).setPreferredWidth(300);
			jtblPagamento.getColumnModel().getColumn(1).setPreferredWidth(300);
			jtblPagamento.getColumnModel().getColumn(2).setPreferredWidth(300);
		}else{
			jtblPagamento.getColumnModel().getColumn(0).setCellRenderer(rendere);
			jtblPagamento.getColumnModel().getColumn(1).setCellRenderer(rendere);
			
			jtblPagamento.getColumnModel().getColumn(0).setPreferredWidth(300);
			jtblPagamento.getColumnModel().getColumn(1).setPreferredWidth(700);
		}
			
		this.jtblPagamento.repaint();	
	}

	/**
	 * Called when a payment is selected. It refetches that payment's prestações de contas and
	 * enables the table, date field and open button. The date field's text is not touched here.
	 */
	public void populaTblPrestacaoContas()
	{
		this.prestacaoContasTableModel = null;
		this.jtblPrestacaoContas.clearSelection();
		this.jtblPrestacaoContas.setEnabled(true);
		this.jbtnAbrirPrestacaoContas.setEnabled(true);
		this.jtxtPrestacaoContas.setEnabled(true);
		TableSorter sorter = new TableSorter(getPrestacaoContasTableModel());
		this.jtblPrestacaoContas.setModel(sorter);
		DefaultTableCellRenderer rendere = new DefaultTableCellRenderer();
		rendere.setHorizontalAlignment(SwingConstants.CENTER);
		jtblPrestacaoContas.getColumnModel().getColumn(0).setCellRenderer(rendere);
		this.jtblPrestacaoContas.repaint();
	}

	public PnlNavegadorCompetencia getPnlNavegadorCompetencia()
	{
		if (pnlNavegadorCompetencia == null)
		{
			// The navigator starts from competenciaAtual. The two listeners below move its year
			// text and keep the buttons within the allowed range.
			this.pnlNavegadorCompetencia = new PnlNavegadorCompetencia(getCompetenciaAtual(), this);
			this.pnlNavegadorCompetencia.getJbtnVoltar().addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e){
					// Steps back one competence. The back button is disabled once the result is at
					// or below the navigator's first competence, and the forward button is
					// re-enabled because a later competence now exists.
					int competencia = Util.getCompetenciaAterior(pnlNavegadorCompetencia.getJtxtAno().getText().trim());
					pnlNavegadorCompetencia.getJtxtAno().setText(Integer.toString(competencia));
					if(competencia<=pnlNavegadorCompetencia.getPrimeiraCompetencia().getNumeroCompetencia())
						pnlNavegadorCompetencia.getJbtnVoltar().setEnabled(false);
					else
						pnlNavegadorCompetencia.getJbtnVoltar().setEnabled(true);
					pnlNavegadorCompetencia.getJbtnAvancar().setEnabled(true);
					populaTblEmpenho();
				}
			});
			this.pnlNavegadorCompetencia.getJbtnAvancar().addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// Steps forward one competence. The forward button is disabled only when the
					// result equals competenciaAtual exactly, so the navigator cannot move past
					// the released competence.
					int competencia = Util.getCompetenciaPosterior(pnlNavegadorCompetencia.getJtxtAno().getText().trim());
					pnlNavegadorCompetencia.getJtxtAno().setText(Integer.toString(competencia));
					if(competencia==(int)getCompetenciaAtual())
						pnlNavegadorCompetencia.getJbtnAvancar().setEnabled(false);
					else
						pnlNavegadorCompetencia.getJbtnAvancar().setEnabled(true);
					pnlNavegadorCompetencia.getJbtnVoltar().setEnabled(true);
					populaTblEmpenho();
				}
			});
		}
		return pnlNavegadorCompetencia;
	}
	

	/**
	 * Runs after each navigator step. It refetches empenhos for the new year text and blanks the
	 * date field.
	 */
	private void populaTblEmpenho()
	{
		empenhoTableModel = null;
		// Clearing before setModel prevents the new rows from inheriting a selection. The listener
		// ignores the empty selection, so nothing cascades.
		jtblEmpenho.clearSelection();
		// Unlike the lower levels, the empenho model is set without a TableSorter, and
		// ajustaColunas restores the column styling that setModel discarded.
		jtblEmpenho.setModel(getEmpenhoTableModel());
		ajustaColunas(jtblEmpenho);
		jtblEmpenho.repaint();
		// These clear the cached lower models. Any cache that is still null is first built by its
		// getter. With no empenho selected, building the subempenho model also runs
		// populaTblPagamento through the empty-list branch.
		getSubEmpenhoTableModel().clear();
		getPagamentoTableModel().clear();
		getPrestacaoContasTableModel().clear();
		getJtxtPrestacaoContas().setText("");
	}

	public long getCompetenciaAtual(){
		return competenciaAtual;
	}

	public void setCompetenciaAtual(long competenciaAtual){
		this.competenciaAtual = competenciaAtual;
	}
	
	/**
	 * The parameter name shadows the field, but only the table passed in is changed. Columns 0 to
	 * 3 are centered, and the widths 100, 200, 200, 180 and 320 assume the model has at least five
	 * columns.
	 */
	private void ajustaColunas(JTableCompetencia jtblEmpenho) {
		DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
		rendere1.setHorizontalAlignment(SwingConstants.CENTER);
		
		jtblEmpenho.getColumnModel().getColumn(0).setCellRenderer(rendere1);
		jtblEmpenho.getColumnModel().getColumn(1).setCellRenderer(rendere1);
		jtblEmpenho.getColumnModel().getColumn(2).setCellRenderer(rendere1);
		jtblEmpenho.getColumnModel().getColumn(3).setCellRenderer(rendere1);
		
		jtblEmpenho.getColumnModel().getColumn(0).setPreferredWidth(100);
		jtblEmpenho.getColumnModel().getColumn(1).setPreferredWidth(200);
		jtblEmpenho.getColumnModel().getColumn(2).setPreferredWidth(200);
		jtblEmpenho.getColumnModel().getColumn(3).setPreferredWidth(180);
		jtblEmpenho.getColumnModel().getColumn(4).setPreferredWidth(320);
	}
}
