/*
 * Builds and drives a Swing form for registering or editing a payment of an empenho, optionally
 * tied to a subempenho. The constructor picks edit mode when a PagamentoEmpenho is passed and
 * insert mode otherwise, then builds the whole component tree through lazy getters.
 * postInitialize, which relies on those components already existing, reads the logged entity's
 * esfera and released competence, toggles the esfera-dependent panels and either loads the bean
 * into the fields or clears them. getPagamentos copies the field values back into the same bean
 * and can validate it, while posicionaFocus turns a returned error code into the field to focus. A
 * desembolso table, loaded by one of two list actions chosen by competence and esfera, opens the
 * desembolso form for a selected row or for this payment, and search buttons fill the recurso
 * antecipado and bank account fields through recieveObjectFromTable.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.pagamentos;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.desembolso.FrmCadDesembolso;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.desembolso.FrmCadDesembolsoPU;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.pagamentos.model.DesembolsoTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.effect.MainSplitPaneEffect;
import br.gov.sc.tce.esfinge.desktop.framework.effect.MoveObject;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlList;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.listener.ListRequiredActionListener;
import br.gov.sc.tce.esfinge.desktop.framework.model.TableSorter;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Painel de Pagamentos de Empenho.
 */
public class PnlCadPagamentos extends PnlInner {

  // Telas
  private JScrollPane pnlPrincipal = null; // Painel principal (possui uma barra de rolagem)
  /**
   * Sits between the scroll pane and pnlCadastro and gives the form a GridBagLayout parent, so
   * with default constraints the form keeps its preferred size inside the viewport instead of
   * being stretched.
   */
  private JPanel pnlPagamentos = null; // Painel de Pagamentos
  private JPanel pnlCadastro = null; // Painel de Cadastro
  
  // Paineis da tela de cadastro
  private JPanel pnlNumeroOrdemBancaria = null;
  /**
   * Held as a field, unlike the local label panels, because postInitialize toggles its visibility
   * by esfera; it is only added to the form when is2005() holds.
   */
  private JPanel pnllblContaRecebedora = null;
  private JPanel pnltxtContaRecebedora = null;
  
  // Componentes da tela de cadastro
  private JTextField jtxtOrgUnidOrc = null;
  private JTextField jtxtEmpenho = null;
  private JTextField jtxtSubempenho = null;
  private PnlDateChooser pnlDataPagamento = null;
  private JTextField jtxtNotaLiquidacao = null;
  private JNumberTextField jtxtValorPagamento = null;
  private JNumberTextField jtxtNumeroOrdemBancaria = null;
  private JNumberTextField jtxtCodigoBancoContaRecebedora = null;
  private JNumberTextField jtxtCodigoAgenciaContaRecebedora = null;
  private JTextField jtxtNumeroContaBancariaPagadora = null;
  private PnlDateChooser pnlDataExigibilidade = null;
  private PnlDateChooser pnlDataPublicacaoJustificativa = null;
  private PnlDateChooser pnlDataPrazoFinalPrestacaoContas = null;
  private JTextField jtxtTipoRecursoAntecipado = null;
  private JButtonListSelection jbtnPesqTipoRecursoAntecipado = null;
  private JButtonListSelection jbtnPesqContaBancaria = null;
  
  /**
   * Released competence number copied by obtemCompetencia; it stays 0 until postInitialize runs,
   * and getPagamentos casts it to int and writes it into the bean on every call.
   */
  public long numCompetencia = 0; // numero da competência
  /**
   * Final date of the released competence as formatted by Util.formataDataAAAAMMDD; only read back
   * through getDataCompetencia.
   */
  private String dataCompetencia = null; // data da competência
  /**
   * Esfera of the logged entity, read in obtemEsferaEnte. The value 1 shows the ordem bancária
   * panel and hides the receiving account panel, any other value does the reverse; it is also
   * stored in the bean and passed to validate.
   */
  public long esferaEnte = 0; // Esfera do Ente
  /**
   * Unboxed from the constructor argument and used only as an argument of
   * PagamentoEmpenho.validate.
   */
  private long qtdeSubempenho = 0; // Quantidade de Subempenhos
  
  /**
   * Empenho and subempenho received from the caller; clearFields shows their numbers and, in
   * insert mode, getPagamentos attaches them to the bean. In edit mode the screen reads them from
   * the loaded bean instead.
   */
  private Empenho empenho = null; // Empenho
  private Subempenho subempenho = null; // Subempenho
  
  /**
   * The bean being edited. It is assigned only in the constructor, so getPagamentos fills and
   * returns this same instance, and the desembolso list and form receive it as a parameter.
   */
  public PagamentoEmpenho pagamentos = null;
  /**
   * Selected recurso antecipado; set by the search callback or carregarDados, nulled by
   * clearFields and deselectObjectFromTable, and copied to the bean as is, null included.
   */
  public TipoRecursoAntecipado tipoRecursoAntecipado = null; // Tipo de Recurso Antecipado
  
  /**
   * True while editing an existing payment. It is read when the payment date and nota de
   * liquidação fields are created, decides what getPagamentos binds and where posicionaFocus puts
   * the cursor, and chave overwrites it with the inverse of its argument.
   */
  public boolean isAlteracao;

  private JPanel pnlDesembolso = null;
  private JTextField jtxtIdDesembolso = null;
  private JButton jbtnAbrirDesembolso = null;
  /**
   * Null means the next getDesembolsoTableModel call runs the list action again;
   * populaTblDesembolso nulls it to force that.
   */
  private DesembolsoTableModel desembolsoTableModel = null;
  private JScrollPane scrlPneTblDesembolso = null;
  private JTableCompetencia jtblDesembolso = null;
  
  /**
   * Construtor de Pagamentos de Empenho
   * @param frmGeneric : Frame de Pagamentos de Empenho
   * @param pagamentos : Pagamentos de Empenho
   * @param subempenho : Subempenho
   * @param empenho : Empenho
   * @param qtdeSubempenho : Quantidade de subempenhos
   */
  public PnlCadPagamentos(FrmGeneric frmGeneric, PagamentoEmpenho pagamentos, Subempenho subempenho, Empenho empenho, Long qtdeSubempenho){
    super(frmGeneric);
    
    this.empenho = empenho;
    this.subempenho = subempenho;
    // longValue() requires a non-null qtdeSubempenho; a null argument throws NullPointerException
    // here.
    this.qtdeSubempenho = qtdeSubempenho.longValue();
    
    // A supplied bean selects edit mode; without one a fresh PagamentoEmpenho is created and the
    // screen starts in insert mode.
    if (pagamentos != null) {
      this.isAlteracao = true;
      this.pagamentos = pagamentos;
    } else {
      this.isAlteracao = false;
      this.pagamentos = new PagamentoEmpenho();
    }

    // Runs after isAlteracao is set because building the date and nota de liquidação fields reads
    // it to decide whether they start enabled.
    initialize();
  }

  private void initialize(){
    // Only the scroll pane is added to this panel; every other component hangs beneath it.
    add(getPnlPrincipal(), null);
  }
  
  /**
   * Painel principal 
   * @return : Painel principal (possui uma barra de rolagem)
   */
  private JScrollPane getPnlPrincipal(){
    if (pnlPrincipal == null){
      // The horizontal bar is never shown, so only the form's height can be scrolled.
      pnlPrincipal = new JScrollPane(this.getPnlPagamentos(),
                                     JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                     JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    }

    return pnlPrincipal;
  }
  
  /**
   * Painel de Pagamentos
   * @return : Painel de Pagamentos
   */
  private JPanel getPnlPagamentos(){
    if (pnlPagamentos == null){
      pnlPagamentos = new JPanel();
      pnlPagamentos.setLayout(new GridBagLayout());

      /**
       * Adicionando paineis
       */
      pnlPagamentos.add(this.getPnlCadastro(), null); // Painel de pagamento de empenho
    }
    return pnlPagamentos;
  }

  /**
   * Painel de cadastro
   * @return : painel de cadastro
   */
  private JPanel getPnlCadastro(){
    if (pnlCadastro == null){
      pnlCadastro = new JPanel();
      pnlCadastro.setLayout(new GridBagLayout());
      
      /**
       * Criando Labels do painel de cadastro
       */
      JLabel jlblOrgUnidOrc = new JLabel(MessagesApplication.getString("PnlCadPagamentos.13"));
      JLabel jlblEmpenho = new JLabel(MessagesApplication.getString("PnlCadPagamentos.01"));
      JLabel jlblSubempenho = new JLabel(MessagesApplication.getString("PnlCadPagamentos.02"));
      JLabel jlblDataPagamento = new JLabel(MessagesApplication.getString("PnlCadPagamentos.03"));
      JLabel jlblValorPagamento = new JLabel(MessagesApplication.getString("PnlCadPagamentos.04"));
      JLabel jlblNumeroOrdemBancaria = new JLabel(MessagesApplication.getString("PnlCadPagamentos.05"));
      JLabel jlblCodigoBancoContaRecebedora = new JLabel(MessagesApplication.getString("PnlCadPagamentos.06"));
      JLabel jlblCodigoAgenciaContaRecebedora = new JLabel(MessagesApplication.getString("PnlCadPagamentos.07"));
      JLabel jlblNumeroContaBancariaPagadora = new JLabel(MessagesApplication.getString("PnlCadPagamentos.08"));
      JLabel jlblDataExigibilidade = new JLabel(MessagesApplication.getString("PnlCadPagamentos.09"));
      JLabel jlblDataPublicacaoJustificativa = new JLabel(MessagesApplication.getString("PnlCadPagamentos.10"));
      JLabel jlblDataPrazoFinalPrestacaoContas = new JLabel(MessagesApplication.getString("PnlCadPagamentos.11"));
      JLabel jlblTipoRecursoAntecipado = new JLabel(MessagesApplication.getString("PnlCadPagamentos.12"));
      JLabel jlblNotaLiquidacao = new JLabel(MessagesApplication.getString("PnlCadPagamentos.19"));

      // GridBagLayout copies the constraints on each add, so one constraints object per panel is
      // reused and only the changed values are set before each add; any value not reset, such as
      // gridwidth, carries over to later adds.
      GridBagConstraints gbcCadastro = new GridBagConstraints();
      /**
       * Criando paineis do painel de cadastro
       */
      GridBagConstraints gbcLabel1 = new GridBagConstraints();
      JPanel pnlLabel1 = new JPanel();
      pnlLabel1.setLayout(new GridBagLayout());
      
      GridBagConstraints gbcOrdem = new GridBagConstraints();
      pnlNumeroOrdemBancaria = new JPanel();
      pnlNumeroOrdemBancaria.setLayout(new GridBagLayout());
      
      GridBagConstraints gbcConta = new GridBagConstraints();
      pnllblContaRecebedora = new JPanel();
      pnllblContaRecebedora.setBorder(SwingUtils.getDefaultTitledBorder("PnlCadPagamentos.14"));
      pnllblContaRecebedora.setLayout(new GridBagLayout());
      
      GridBagConstraints gbcLabel2 = new GridBagConstraints();
      JPanel pnlLabel2 = new JPanel();
      pnlLabel2.setLayout(new GridBagLayout());

      gbcCadastro.gridwidth = 1;
      gbcCadastro.gridheight = 1;
      gbcCadastro.anchor = GridBagConstraints.WEST;
      gbcCadastro.fill = GridBagConstraints.NONE;
      
      // Row counter for pnlLabel1: the last component of each row uses linha++, so the next row
      // starts one lower. Without the nota de liquidação row, valor lands on row 3 and tipo de
      // recurso on row 4; with it, nota takes row 3 and the later rows move to 4 and 5.
      int linha = 0;
      /**
       * Adicionando componentes ao painel de labels 1 
       */
      gbcLabel1.anchor = GridBagConstraints.WEST;
      // Viculo da Unidade
      gbcLabel1.gridx = 0;
      gbcLabel1.gridy = linha;
      gbcLabel1.insets = new Insets(5, 5, 5, 5);
      pnlLabel1.add(jlblOrgUnidOrc, gbcLabel1);

      gbcLabel1.gridx = 1;
      gbcLabel1.gridy = linha;
      gbcLabel1.insets = new Insets(5, 5, 5, 5);
      pnlLabel1.add(this.getJtxtOrgUnidOrc(), gbcLabel1);
      
      // Empenho
      gbcLabel1.gridx = 2;
      gbcLabel1.gridy = linha;
      gbcLabel1.insets = new Insets(5, 5, 5, 5);
      pnlLabel1.add(jlblEmpenho, gbcLabel1);

      gbcLabel1.gridx = 3;
      gbcLabel1.gridy = linha++;
      gbcLabel1.insets = new Insets(5, 5, 5, 0);
      pnlLabel1.add(this.getJtxtEmpenho(), gbcLabel1);

      // Subempenho
      gbcLabel1.gridx = 0;
      gbcLabel1.gridy = linha;
      gbcLabel1.insets = new Insets(5, 5, 5, 5);
      pnlLabel1.add(jlblSubempenho, gbcLabel1);

      gbcLabel1.gridx = 1;
      gbcLabel1.gridy = linha++;
      gbcLabel1.insets = new Insets(5, 5, 5, 5);
      pnlLabel1.add(this.getJtxtSubempenho(), gbcLabel1);
      
      // Data do Pagamento
      gbcLabel1.gridx = 0;
      gbcLabel1.gridy = linha;
      gbcLabel1.insets = new Insets(5, 5, 5, 5);
      pnlLabel1.add(jlblDataPagamento, gbcLabel1);

      gbcLabel1.gridx = 1;
      gbcLabel1.gridy = linha++;
      gbcLabel1.insets = new Insets(5, 0, 5, 5);
      pnlLabel1.add(this.getPnlDataPagamento(), gbcLabel1);
      
      // Nota de Liquidação
      // somente a partir de 2011 e para esfera 1
      if (this.mostrarNotaLiquidacao()) {
        gbcLabel1.gridx = 0;
        gbcLabel1.gridy = linha;
        gbcLabel1.insets = new Insets(5, 5, 5, 5);
        pnlLabel1.add(jlblNotaLiquidacao, gbcLabel1);
  
        gbcLabel1.gridx = 1;
        gbcLabel1.gridy = linha++;
        gbcLabel1.insets = new Insets(5, 5, 5, 0);
        pnlLabel1.add(this.getJtxtNotaLiquidacao(), gbcLabel1);
      }

      // Valor de Pagamento
      gbcLabel1.gridx = 0;
      gbcLabel1.gridy = linha;
      gbcLabel1.insets = new Insets(5, 5, 5, 5);
      pnlLabel1.add(jlblValorPagamento, gbcLabel1);

      gbcLabel1.gridx = 1;
      gbcLabel1.gridy = linha++;
      gbcLabel1.insets = new Insets(5, 5, 5, 5);
      pnlLabel1.add(this.getJtxtValorPagamento(), gbcLabel1);
      
      // Tipo de Recurso Antecipado
      gbcLabel1.gridx = 0;
      gbcLabel1.gridy = linha;
      gbcLabel1.insets = new Insets(5, 5, 5, 5);
      pnlLabel1.add(jlblTipoRecursoAntecipado, gbcLabel1);

      gbcLabel1.gridx = 1;
      gbcLabel1.gridy = linha;
      // gridwidth is set to 3 for the text field and not reset, so the search button at column 4
      // is added with that width as well.
      gbcLabel1.gridwidth = 3;
      gbcLabel1.insets = new Insets(5, 5, 5, 0);
      pnlLabel1.add(this.getJtxtTipoRecursoAntecipado(), gbcLabel1);

      gbcLabel1.gridx = 4;
      gbcLabel1.gridy = linha++;
      gbcLabel1.insets = new Insets(5, 0, 5, 5);
      pnlLabel1.add(this.getJbtnPesqTipoRecursoAntecipado(), gbcLabel1);
      
      /**
       * Adicionando componentes ao painel de cadastro
       */      
      // Label Nº Ordem Bancária
      gbcOrdem.anchor = GridBagConstraints.NORTHWEST;
      gbcOrdem.gridx = 0;
      gbcOrdem.gridy = 0;
      gbcOrdem.insets = new Insets(5, 0, 5, 5);
      pnlNumeroOrdemBancaria.add(jlblNumeroOrdemBancaria, gbcOrdem);
            
      // Nº Ordem Bancária
      gbcOrdem.gridx = 1;
      gbcOrdem.gridy = 0;
      gbcOrdem.insets = new Insets(5, 5, 5, 5);
      pnlNumeroOrdemBancaria.add(this.getJtxtNumeroOrdemBancaria(), gbcOrdem);
                  
      // Conta Contábil Corrente da Conta Contábil Recebedora
      // Código do Banco
      gbcConta.anchor = GridBagConstraints.WEST;
      // The account number row (gridy 0) is added after the bank and agency row (gridy 1);
      // placement follows gridy, not the order of the add calls.
      gbcConta.gridx = 0;
      gbcConta.gridy = 1;
      gbcConta.insets = new Insets(5, 5, 5, 5);
      pnllblContaRecebedora.add(jlblCodigoBancoContaRecebedora, gbcConta);

      gbcConta.gridx = 1;
      gbcConta.gridy = 1;
      gbcConta.insets = new Insets(5, 5, 5, 5);
      pnllblContaRecebedora.add(this.getJtxtCodigoBancoContaRecebedora(), gbcConta);

      // Código da Agência
      gbcConta.gridx = 2;
      gbcConta.gridy = 1;
      gbcConta.insets = new Insets(5, 5, 5, 5);
      pnllblContaRecebedora.add(jlblCodigoAgenciaContaRecebedora, gbcConta);
      
      gbcConta.gridx = 3;
      gbcConta.gridy = 1;
      gbcConta.insets = new Insets(5, 5, 5, 5);
      pnllblContaRecebedora.add(this.getJtxtCodigoAgenciaContaRecebedora(), gbcConta);

      // Número Conta Bancária
      gbcConta.gridx = 0;
      gbcConta.gridy = 0;
      gbcConta.insets = new Insets(5, 5, 5, 30);
      pnllblContaRecebedora.add(jlblNumeroContaBancariaPagadora, gbcConta);

      gbcConta.gridx = 1;
      gbcConta.gridy = 0;
      // As in pnlLabel1, the gridwidth of 3 stays set for the account search button added next at
      // column 4.
      gbcConta.gridwidth = 3;
      gbcConta.insets = new Insets(5, 5, 5, 5);
      pnllblContaRecebedora.add(this.getJtxtNumeroContaBancariaPagadora(), gbcConta);

      gbcConta.gridx = 4;
      gbcConta.gridy = 0;
      gbcConta.insets = new Insets(0, 5, 0, 0);
      pnllblContaRecebedora.add(this.getJbtnPesqTipoContaBancaria(), gbcConta);
      
      // Pagamentos da Data de Exigibilidade
      gbcLabel2.anchor = GridBagConstraints.WEST;
      gbcLabel2.gridx = 0;
      gbcLabel2.gridy = 0;
      gbcLabel2.gridwidth = 1;
      gbcLabel2.insets = new Insets(0, 5, 0, 5);
      pnlLabel2.add(jlblDataExigibilidade, gbcLabel2);

      gbcLabel2.gridx = 1;
      gbcLabel2.gridy = 0;
      gbcLabel2.insets = new Insets(0, 0, 0, 5);
      pnlLabel2.add(this.getPnlDataExigibilidade(), gbcLabel2);

      // Pagamentos da Data de Publicação da Justificativa
      gbcLabel2.gridx = 2;
      gbcLabel2.gridy = 0;
      gbcLabel2.gridwidth = 1;
      gbcLabel2.insets = new Insets(0, 5, 0, 5);
      pnlLabel2.add(jlblDataPublicacaoJustificativa, gbcLabel2);

      gbcLabel2.gridx = 3;
      gbcLabel2.gridy = 0;
      gbcLabel2.insets = new Insets(0, 0, 0, 5);
      pnlLabel2.add(this.getPnlDataPublicacaoJustificativa(), gbcLabel2);

      // Data do Prazo Final para Prestação de Contas
      gbcLabel2.gridx = 0;
      gbcLabel2.gridy = 1;
      gbcLabel2.gridwidth = 1;
      gbcLabel2.insets = new Insets(0, 5, 0, 5);
      pnlLabel2.add(jlblDataPrazoFinalPrestacaoContas, gbcLabel2);

      gbcLabel2.gridx = 1;
      gbcLabel2.gridy = 1;
      gbcLabel2.insets = new Insets(0, 0, 0, 5);
      pnlLabel2.add(this.getPnlDataPrazoFinalPrestacaoContas(), gbcLabel2);

      // Nº da Ordem Bancária
      gbcLabel2.gridx = 2;
      gbcLabel2.gridy = 1;
      gbcLabel2.gridwidth = 2;
      gbcLabel2.insets = new Insets(5, 0, 5, 5);
      // The ordem bancária panel is nested in the second row of pnlLabel2, spanning two columns
      // beside the prestação de contas date.
      pnlLabel2.add(pnlNumeroOrdemBancaria, gbcLabel2);
      
      /**
       * Adicionando paineis de Pagamentos ao painel principal
       */
      
      // Labels 1 - pnlLabel1
      gbcCadastro.gridx = 0;
      gbcCadastro.gridy = 0;
      gbcCadastro.insets = new Insets(5, 5, 0, 5);
      pnlCadastro.add(pnlLabel1, gbcCadastro);

      // Conta Contábil Corrente da Conta Contábil Recebedora - pnllblContaRecebedora
      // somente para 2005
      gbcCadastro.gridx = 0;
      gbcCadastro.gridy = 1;
      gbcCadastro.insets = new Insets(5, 5, 5, 5);
      // The receiving account panel is added only when is2005() holds; otherwise postInitialize
      // still sets its visibility, but it is not part of the form.
      if (super.is2005())
        pnlCadastro.add(pnllblContaRecebedora, gbcCadastro);

      // Labels 2 - pnlLabel2
      gbcCadastro.gridx = 0;
      gbcCadastro.gridy = 2;
      gbcCadastro.gridwidth = 4;
      gbcCadastro.insets = new Insets(5, 5, 5, 5);
      pnlCadastro.add(pnlLabel2, gbcCadastro);

      gbcCadastro.gridx = 0;
      gbcCadastro.gridy = 3;
      // REMAINDER lets the desembolso panel take the rest of row 3.
      gbcCadastro.gridwidth = GridBagConstraints.REMAINDER;
      
      // Painel de Desembolso
      gbcCadastro.insets = new Insets(5, 5, 0, 5);
      // Building the desembolso panel also builds its table, which loads the model and runs a list
      // action during construction, before postInitialize.
      if ( super.isMaiorIgual2006() )
        pnlCadastro.add(this.getPnlDesembolso(), gbcCadastro);
    }      
    return pnlCadastro;
  }
  
  /**
   * Painel de Desembolso
   * @return : Painel de Desembolso
   */
  public JPanel getPnlDesembolso() {
    
    // A new constraints object is made on every call but only used when the panel is first built.
    GridBagConstraints gbConstraints = new GridBagConstraints();
    
    if ( this.pnlDesembolso == null ) {
      
      this.pnlDesembolso = new JPanel();
      this.pnlDesembolso.setLayout(new GridBagLayout());

      /*** Add components a tela ***/
      this.pnlDesembolso.setBorder(SwingUtils.getDefaultTitledBorder("PnlCadPagamentos.15"));
      
      // ID do Desembolso - Linha 1, Coluna 1
      this.buildConstraints(gbConstraints, 0, 0, 1, 1, 97, 20); // WEST
      // Weights 97 and 3 give almost all extra width to the id field rather than the button, and
      // the table row's vertical weight of 80 against 20 gives most extra height to the table.
      gbConstraints.fill = GridBagConstraints.HORIZONTAL;
      gbConstraints.insets = new Insets(5, 5, 5, 5);
      gbConstraints.anchor = GridBagConstraints.WEST;
      this.pnlDesembolso.add(this.getJtxtIdDesembolso(), gbConstraints);

      // Botão de abrir desembolso - Linha 1, Coluna 2
      this.buildConstraints(gbConstraints, 1, 0, 1, 1, 3, 0); // WEST
      gbConstraints.fill = GridBagConstraints.HORIZONTAL;
      gbConstraints.insets = new Insets(5, 5, 5, 5);
      this.pnlDesembolso.add(this.getJbtnAbrirDesembolso(), gbConstraints);

      // ScrollPane da Table de Desembolso - Linha 2, Coluna 1 e 2
      this.buildConstraints(gbConstraints, 0, 1, 2, 1, 400, 80);
      gbConstraints.insets = new Insets(5, 5, 5, 5);
      this.pnlDesembolso.add(this.getScrlPneTblDesembolso(), gbConstraints);
      
    }

    return pnlDesembolso;
  }

  /**
   * Preenche as restrições do GridBagLayout
   * @param gbc Objeto GridBagConstraints
   * @param gx Posição X
   * @param gy Posição Y
   * @param gw Largura - Quantidade de Colunas
   * @param gh Altura - Quantidade de Linhas
   * @param wx Peso X
   * @param wy Peso Y
   */
  void buildConstraints( GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy ) {
    // Only grid position, span and weights are set, so callers set fill, insets and anchor after
    // this call, and any of those left from an earlier component carry over. The int weights widen
    // to the double fields.
    gbc.gridx = gx;
    gbc.gridy = gy;
    gbc.gridwidth = gw;
    gbc.gridheight = gh;
    gbc.weightx = wx;
    gbc.weighty = wy;
  }

  /**
   * Campo de identificação do Desembolso; ao ser esvaziado recarrega a tabela.
   * @return : ID do Desembolso
   */
  public JTextField getJtxtIdDesembolso() {
    if ( this.jtxtIdDesembolso == null ) {
      this.jtxtIdDesembolso = new JTextField();
      this.jtxtIdDesembolso.setPreferredSize(new Dimension(200, 20));
      this.jtxtIdDesembolso.setEditable(true);
      // Only keyReleased acts: once the field's text is empty, as after the user erases the name
      // shown by the table selection, the table is reloaded and the selection cleared.
      this.jtxtIdDesembolso.addKeyListener(new KeyListener(){
        public void keyPressed( KeyEvent k ) {
        }
        public void keyReleased( KeyEvent k ) {
          if ( jtxtIdDesembolso.getText().equals("") 
               ||
               jtxtIdDesembolso.getText() == null ){
            populaTblDesembolso();
          }
        }
        public void keyTyped( KeyEvent k ) {
        }
      });
    }
    return jtxtIdDesembolso;
  }
  
  /**
   * Botão abrir Desembolso
   * @return : Botão para carregar a tela de iniciar um Desembolso
   */
  public JButton getJbtnAbrirDesembolso() {
    if ( this.jbtnAbrirDesembolso == null ) {
      this.jbtnAbrirDesembolso = new JButton(MessagesApplication.getString("PnlCadTextoJuridico.19"));
      this.jbtnAbrirDesembolso.addActionListener( new ActionListener(){
        public void actionPerformed( ActionEvent e ) {

          // Parameters handed to the desembolso form: either the chosen desembolso or the current
          // payment, never both.
          Hashtable parameters =  new Hashtable();
          
          // Opening an existing desembolso needs both a selected row and a non-blank id field; if
          // the user clears the field, the button instead starts a desembolso for this payment.
          if ( !jtblDesembolso.getSelectionModel().isSelectionEmpty()
               &&
               !jtxtIdDesembolso.getText().trim().equals("") ) {
            parameters.put( "desembolso", desembolsoTableModel.getDesembolso(jtblDesembolso.getSelectedRow()) );
          } else {
            // The payment bean is passed as it stands in memory; values typed on screen reach it
            // only when getPagamentos has run.
            parameters.put( "pagamentoEmpenho",  pagamentos );
          }

          // This is the same competence and esfera test as in getDesembolsoTableModel(), so the
          // form that opens matches the list the table was loaded from. A payment with
          // competência 0 falls back to the released competence, as there.
          if ( ( pagamentos.getCompetencia() != 0
                 ? pagamentos.getCompetencia()
                 : PnlCadPagamentos.super.getCompetenciaLiberada().getNumeroCompetencia() ) >= 200801
               &&
               getTipoEsferaLogado().getCodigo() != 1 ) {
            ((FrmCadPagamentos) PnlCadPagamentos.super.getFrmGeneric()).mudaTela( new FrmCadDesembolsoPU(parameters) );
          } else {
            ((FrmCadPagamentos) PnlCadPagamentos.super.getFrmGeneric()).mudaTela( new FrmCadDesembolso(parameters) );
          }
        }
      });
    }
    return jbtnAbrirDesembolso;
  }

  /**
   * Retorno do painel do ScrollPane da Table
   */
  private JScrollPane getScrlPneTblDesembolso() {
    if (this.scrlPneTblDesembolso == null) {
      // Rows beyond the 80-pixel preferred height scroll vertically inside this pane.
      this.scrlPneTblDesembolso = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      this.scrlPneTblDesembolso.setViewportView(this.getJtblDesembolso());
      this.scrlPneTblDesembolso.setPreferredSize(new Dimension(540, 80));
    }
    return this.scrlPneTblDesembolso;
  }

  /** 
   * Retorno da Table
   * @return : JTable de Desembolso
   */
  public JTableCompetencia getJtblDesembolso() {
    
    if (this.jtblDesembolso == null) {
      
      // Creating the table calls getDesembolsoTableModel, so the list action runs the first time
      // the table is requested.
      this.jtblDesembolso = new JTableCompetencia(this.getDesembolsoTableModel());
      
      DefaultTableCellRenderer rendere = new DefaultTableCellRenderer();
      
      // Column indexes shift with the competence: with the threshold met, column 0 is left aligned
      // at width 150, column 1 right aligned at width 50 and column 2 right aligned; otherwise
      // column 0 is left aligned at width 200 and column 1 right aligned. column tracks the index
      // receiving the next renderer.
      int column = 0;
      // Same threshold as getDesembolsoTableModel: the payment's competence, or the released
      // competence when the payment's is 0, compared with 200801. For a payment with competence 0
      // and a released competence of 200905 the condition is true.
      boolean condition200801 = this.pagamentos.getCompetencia() != 0 
                                ? this.pagamentos.getCompetencia() >= 200801 
                                : super.getCompetenciaLiberada().getNumeroCompetencia() >= 200801;

      // Alinhando a coluna à esquerda e ajustando o tamanho da coluna
      rendere.setHorizontalAlignment(SwingConstants.LEFT);

      this.jtblDesembolso.getColumnModel().getColumn(column).setCellRenderer(rendere);
      this.jtblDesembolso.getColumnModel().getColumn(column).setPreferredWidth(condition200801 ? 150 : 200);
      
      // A separate renderer instance is created per aligned column, so setting the alignment of
      // one column leaves the others unchanged.
      if (condition200801){
        ++column;
        rendere = new DefaultTableCellRenderer();
        rendere.setHorizontalAlignment(SwingConstants.RIGHT);

        this.jtblDesembolso.getColumnModel().getColumn(column).setCellRenderer(rendere);
        this.jtblDesembolso.getColumnModel().getColumn(column).setPreferredWidth(50);
      }
      
      ++column;
      rendere = new DefaultTableCellRenderer();
      rendere.setHorizontalAlignment(SwingConstants.RIGHT);

      this.jtblDesembolso.getColumnModel().getColumn(column).setCellRenderer(rendere);
      // Single selection keeps getSelectedRow pointing at one desembolso for the listener and the
      // open button.
      this.jtblDesembolso.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      
      // Adicionando chamadas de eventos
      this.jtblDesembolso.getSelectionModel().addListSelectionListener(new ListSelectionListener(){
         public void valueChanged( ListSelectionEvent e ) {
           // Reacts once per completed selection change, ignoring intermediate adjusting events.
           if ( !e.getValueIsAdjusting() ) {
             if ( jtblDesembolso.getSelectedRow() >= 0 ) {
               try {
                 // Shows the selected desembolso's account name in the id field, which in turn
                 // lets the open button pass that desembolso; any exception while reading it is
                 // discarded and leaves the field as it was.
                 jtxtIdDesembolso.setText( String.valueOf(desembolsoTableModel.getDesembolso(jtblDesembolso.getSelectedRow()).getContaContabilComun().getNomeConta()) );
               } catch ( Exception e1 ) {
               } 
             }
           }
         }
      });
    }

    return this.jtblDesembolso;
  }

  /**
   * Retorno do DesembolsoTableModel 
   * @return modelo da tabela de Desembolso
   */
  private DesembolsoTableModel getDesembolsoTableModel() {
    
    List list = new ArrayList();
    
    // The model is cached: it is built once, then reused until populaTblDesembolso sets the field
    // back to null.
    if ( this.desembolsoTableModel == null ) {

      int competencia;
      
      // A payment competence of 0 is replaced by the released competence, and both the action
      // choice and the model receive the resulting value.
      if ( ( competencia = this.pagamentos.getCompetencia() ) == 0 ) {
        competencia = super.getCompetenciaLiberada().getNumeroCompetencia();
      }
      
      try {
        // The payment is registered as the pagamentoEmpenho parameter before executeAction runs.
        super.addParameter( "pagamentoEmpenho", this.pagamentos );
        
        ListTableRetornoOK retorno;
        
        // Competence at or above 200801 with an esfera code other than 1 uses LIST_DESEMBOLSO_PU;
        // every other case uses LIST_DESEMBOLSO. For example competence 200712 always takes
        // LIST_DESEMBOLSO, whatever the esfera.
        if ( competencia >= 200801
             && 
             getTipoEsferaLogado().getCodigo() != 1 ) {
          retorno  = (ListTableRetornoOK) super.executeAction( "LIST_DESEMBOLSO_PU" );
        } else {
          retorno  = (ListTableRetornoOK) super.executeAction( "LIST_DESEMBOLSO" );
        }
        
        // Results are copied into a new list, so the model does not hold the result's own
        // collection.
        Iterator it = retorno.getListResults().iterator();
        
        while( it.hasNext() ) {
          list.add(it.next());
        }
        
        this.desembolsoTableModel = new DesembolsoTableModel(list, competencia);
      } catch (SfingeScreenException e) {
        // On SfingeScreenException an empty model with the same competence is cached, and later
        // calls do not retry the action until populaTblDesembolso runs.
        this.desembolsoTableModel = new DesembolsoTableModel(competencia);
      }
    }
    return this.desembolsoTableModel;
  }

  /**
   * Recarrega a Tabela de Desembolso
   */
  public void populaTblDesembolso() {
    
    // Nulling the cached model makes the getDesembolsoTableModel call below run the list action
    // again.
    this.desembolsoTableModel = null;
    
    // Uses jtblDesembolso, jtxtIdDesembolso and jbtnAbrirDesembolso directly, so they must have
    // been built by getPnlDesembolso first.
    this.jtblDesembolso.clearSelection();
    
    // The fresh model is wrapped in a TableSorter and installed as the table model below.
    TableSorter  sorter  = new TableSorter(getDesembolsoTableModel());
    
    // Clearing the id field and enabling the controls makes the open button start a new desembolso
    // until a row is picked again.
    this.jtxtIdDesembolso.setText("");

    this.jtxtIdDesembolso.setEnabled(true);
    this.jtblDesembolso.setEnabled(true);
    this.jbtnAbrirDesembolso.setEnabled(true);
    
    this.jtblDesembolso.setModel(sorter);
    
    DefaultTableCellRenderer rendere = new DefaultTableCellRenderer();
    rendere.setHorizontalAlignment(SwingConstants.LEFT);

    // Renderer and width for column 0 are applied after setModel, against the columns of the new
    // model; only column 0 is configured here.
    this.jtblDesembolso.getColumnModel().getColumn(0).setCellRenderer(rendere);
    this.jtblDesembolso.getColumnModel().getColumn(0).setPreferredWidth(200);

    this.jtblDesembolso.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    this.jtblDesembolso.repaint();
  }

  /**
   * Componente da tela de cadastro (somente leitura).
   * @return unidade
   */
  public JTextField getJtxtOrgUnidOrc() {
    if (this.jtxtOrgUnidOrc == null){
      this.jtxtOrgUnidOrc = new JTextField();
      // Disabled because the value comes from the empenho in clearFields or carregarDados, not
      // from typing; the empenho and subempenho fields below follow the same rule.
      this.jtxtOrgUnidOrc.setEnabled(false);
      this.jtxtOrgUnidOrc.setPreferredSize(new Dimension(120,20));
      this.jtxtOrgUnidOrc.setText("");
    }
    return this.jtxtOrgUnidOrc;
  }

  /**
   * Componente da tela de cadastro (somente leitura).
   * @return empenhos
   */
  public JTextField getJtxtEmpenho() {
    if (this.jtxtEmpenho == null){
      this.jtxtEmpenho = new JTextField();
      this.jtxtEmpenho.setEnabled(false);
      this.jtxtEmpenho.setPreferredSize(new Dimension(120, 20));
      this.jtxtEmpenho.setText("");
    }
    return this.jtxtEmpenho;
  }

  /**
   * Componente da tela de cadastro (somente leitura).
   * @return subempenho
   */
  public JTextField getJtxtSubempenho(){
    if (this.jtxtSubempenho == null){
      this.jtxtSubempenho = new JTextField();
      this.jtxtSubempenho.setEnabled(false);
      this.jtxtSubempenho.setPreferredSize(new Dimension(120,20));
      this.jtxtSubempenho.setText("");
    }
    return this.jtxtSubempenho;
  }

  /**
   * Componente da tela de cadastro.<br>
   * Seleção de data, habilitada somente na inclusão.
   * @return pagamento
   */
  public PnlDateChooser getPnlDataPagamento(){
    if (this.pnlDataPagamento == null) {
      this.pnlDataPagamento = new PnlDateChooser();
      // Editable only when inserting, since the payment date is one of the key fields; chave
      // switches it afterwards.
      this.pnlDataPagamento.setEnabled(!this.isAlteracao);
    }
    return this.pnlDataPagamento;
  }

  /**
   * Componente da tela de cadastro.<br>
   * Caixa de Texto de 12 caracteres, habilitada somente na inclusão.
   * @return notaLiquidacao
   */
  public JTextField getJtxtNotaLiquidacao(){
    if (this.jtxtNotaLiquidacao == null){
      this.jtxtNotaLiquidacao = new JLengthTextField(12);
      this.jtxtNotaLiquidacao.setPreferredSize(new Dimension(120, 20));
      // Like the payment date, a key field: enabled only in insert mode at creation and later
      // switched by chave.
      this.jtxtNotaLiquidacao.setEnabled(!this.isAlteracao);
      this.jtxtNotaLiquidacao.setText("");
    }
    return this.jtxtNotaLiquidacao;
  }
  
  /**
   * Componente da tela de cadastro.<br>
   * Caixa de Texto numérica do valor do pagamento.
   * @return valorPagamento
   */
  public JNumberTextField getJtxtValorPagamento(){
    if (this.jtxtValorPagamento == null){
      this.jtxtValorPagamento = new JNumberTextField(4);
      this.jtxtValorPagamento.setEnabled(true);
      this.jtxtValorPagamento.setPreferredSize(new Dimension(150, 20));
      this.jtxtValorPagamento.setText("");
    }
    return this.jtxtValorPagamento;
  }

  /**
   * Componente da tela de cadastro, só é apresentado para a esfera 1.<br>
   * Caixa de Texto numérica (JNumberTextField).
   * @return numeroOrdemBancaria
   */
  public JNumberTextField getJtxtNumeroOrdemBancaria(){
    if (this.jtxtNumeroOrdemBancaria == null){
      this.jtxtNumeroOrdemBancaria = new JNumberTextField(6,5);
      this.jtxtNumeroOrdemBancaria.setEnabled(true);
      this.jtxtNumeroOrdemBancaria.setPreferredSize(new Dimension(150, 20));
      this.jtxtNumeroOrdemBancaria.setText("");
    }
    return this.jtxtNumeroOrdemBancaria;
  }

  /**
   * Componente da tela de cadastro, só é apresentado fora da esfera 1.<br>
   * Preenchido pela pesquisa de conta bancária.
   * @return codigoBancoContaRecebedora
   */
  public JNumberTextField getJtxtCodigoBancoContaRecebedora(){
    if (this.jtxtCodigoBancoContaRecebedora == null){
      this.jtxtCodigoBancoContaRecebedora = new JNumberTextField(6,9);
      // Disabled: bank code, agency and account number are filled only by the conta bancária
      // search in recieveObjectFromTable and cleared by deselectObjectFromTable.
      this.jtxtCodigoBancoContaRecebedora.setEnabled(false);
      this.jtxtCodigoBancoContaRecebedora.setPreferredSize(new Dimension(120, 20));
      this.jtxtCodigoBancoContaRecebedora.setText("");
    }
    return this.jtxtCodigoBancoContaRecebedora;
  }

  /**
   * Componente da tela de cadastro, só é apresentado fora da esfera 1.<br>
   * Preenchido pela pesquisa de conta bancária.
   * @return codigoAgenciaContaRecebedora
   */
  public JNumberTextField getJtxtCodigoAgenciaContaRecebedora(){
    if (this.jtxtCodigoAgenciaContaRecebedora == null){
      this.jtxtCodigoAgenciaContaRecebedora = new JNumberTextField(6,9);
      this.jtxtCodigoAgenciaContaRecebedora.setEnabled(false);
      this.jtxtCodigoAgenciaContaRecebedora.setPreferredSize(new Dimension(120, 20));
      this.jtxtCodigoAgenciaContaRecebedora.setText("");
    }
    return this.jtxtCodigoAgenciaContaRecebedora;
  }

  /**
   * Componente da tela de cadastro, só é apresentado fora da esfera 1.<br>
   * Caixa de Texto (JTextField) preenchida pela pesquisa de conta bancária.
   * @return numeroContaBancariaPagadora
   */
  public JTextField getJtxtNumeroContaBancariaPagadora(){
    if (this.jtxtNumeroContaBancariaPagadora == null){
      this.jtxtNumeroContaBancariaPagadora = new JTextField();
      this.jtxtNumeroContaBancariaPagadora.setEnabled(false);
      this.jtxtNumeroContaBancariaPagadora.setPreferredSize(new Dimension(360, 20));
      this.jtxtNumeroContaBancariaPagadora.setText("");
    }
    return this.jtxtNumeroContaBancariaPagadora;
  }

  /**
   * Componente da tela de cadastro.<br>
   * Seleção de data
   * @return dataExigibilidade
   */
  public PnlDateChooser getPnlDataExigibilidade(){
    if (this.pnlDataExigibilidade == null) {
      // Date choosers expose their text field as child 0 and a button as child 1; getPagamentos
      // reads child 0's text to tell an empty date from a set one, and posicionaFocus focuses
      // child 1.
      this.pnlDataExigibilidade = new PnlDateChooser();
    }
    return this.pnlDataExigibilidade;
  }

  /**
   * Componente da tela de cadastro.<br>
   * Seleção de data
   * @return dataPublicacaoJustificativa
   */
  public PnlDateChooser getPnlDataPublicacaoJustificativa(){
    if (this.pnlDataPublicacaoJustificativa == null) {
      this.pnlDataPublicacaoJustificativa = new PnlDateChooser();
    }
    return this.pnlDataPublicacaoJustificativa;
  }

  /**
   * Componente da tela de cadastro.<br>
   * Seleção de data
   * @return dataPrazoFinalPrestacaoContas
   */
  public PnlDateChooser getPnlDataPrazoFinalPrestacaoContas(){
    if (this.pnlDataPrazoFinalPrestacaoContas == null) {
      this.pnlDataPrazoFinalPrestacaoContas = new PnlDateChooser();
    }
    return this.pnlDataPrazoFinalPrestacaoContas;
  }

  /**
   * Caixa de Texto (JTextField) somente leitura com o código e a descrição
   * do Tipo de Recurso Antecipado selecionado na pesquisa.
   * @return tipoRecursoAntecipado 
   */
  public JTextField getJtxtTipoRecursoAntecipado(){
    if (this.jtxtTipoRecursoAntecipado == null){
      this.jtxtTipoRecursoAntecipado = new JTextField();
      // Disabled; its text is written by the search callback as code and description, or by
      // carregarDados.
      this.jtxtTipoRecursoAntecipado.setEnabled(false);
      this.jtxtTipoRecursoAntecipado.setPreferredSize(new Dimension(360,20));
      this.jtxtTipoRecursoAntecipado.setText("");
    }
    return this.jtxtTipoRecursoAntecipado;
  }
  
  /**
   * Retorna o botão para pesquisar o tipo de Tipo de Recurso Antecipado.<br>
   * @return jbtnPesqTipoRecursoAntecipado
   */
  public JButtonListSelection getJbtnPesqTipoRecursoAntecipado() {
    
    // Uses the superclass listener, not the override below, so the recurso antecipado list is not
    // cast to ContaContabil; its two columns get widths 200 and 800.
    if ( this.jbtnPesqTipoRecursoAntecipado == null )
      this.jbtnPesqTipoRecursoAntecipado = new JButtonListSelection( 
              super.getListRequiredActionListener("LIST_TIPO_RECURSO_ANTECIPADO", new int[] { 200, 800 } ),
              "Pesquisa Tipo de Recurso Antecipado",
              "LIST_TIPO_RECURSO_ANTECIPADO"
                                                                   );
    return this.jbtnPesqTipoRecursoAntecipado;
  }
  
  /**
   * Botão para pesquisar a conta bancária
   */
  public JButtonListSelection getJbtnPesqTipoContaBancaria() {
    
    // Calls this class's override, whose loadData marks each returned ContaContabil as belonging
    // to the payments screen.
    if ( this.jbtnPesqContaBancaria == null )
      this.jbtnPesqContaBancaria = new JButtonListSelection( 
              getListRequiredActionListener("LIST_CONTA_CONTABIL_TIPO_CONTA_BANCARIA", new int[] { 50, 250, 350, 50, 100, 150,50 } ),
              MessagesApplication.getString("PnlContaContabilCadastro.list.1.0"),
              "LIST_CONTA_CONTABIL_TIPO_CONTA_BANCARIA"
                                                                   );
    return this.jbtnPesqContaBancaria;
  }  
  
  /**
   * Obtém esfera e competência, ajusta os painéis visíveis e carrega ou limpa os campos.
   */
  public void postInitialize(){
    // Esfera and competence are read first because the visibility switches below and later
    // getPagamentos calls depend on them.
    this.obtemEsferaEnte();
    this.obtemCompetencia();

    // Exactly one of the two panels is visible: ordem bancária for esfera 1, receiving account for
    // every other esfera.
    this.pnlNumeroOrdemBancaria.setVisible( this.esferaEnte == 1 );
    this.pnllblContaRecebedora.setVisible( this.esferaEnte != 1 );
    
    // Edit mode fills the fields from the bean; insert mode clears them and calls chave(true).
    if ( this.isAlteracao ) {
      this.carregarDados();
    } else {
      this.clearFields();
    }
   
  }
  
  /**
   * Inicialização dos painéis referentes a Tela de Pagamentos de Empenho.
   */
  public GenericPnlInit getPnlInnerInit() {
    // Passes the action names for include, alter, delete, cancel and new along with the current
    // mode flag.
    return new GenericPnlInit(true,true, true, false, true, true,
                              "INCLUIR_PAGAMENTOS","ALTERAR_PAGAMENTOS", "EXCLUIR_PAGAMENTOS", "", "CANCELAR_PAGAMENTOS","NOVO_PAGAMENTOS", this.isAlteracao);
  }
  
  /**
   * Sem ação.
   */
  public void enableComponents(boolean enable) {
  }

  /**
   * Sem ação.
   */
  public void editableComponents(boolean editable) {
  }
  
  /**
   * No processo de cadastro, os campos devem ser limpos.<br>
   * Limpa todos os campos da tela.
   */
  public void clearFields(){
    // Vínculo da Unidade
    this.jtxtOrgUnidOrc.setText(String.valueOf(this.empenho.getCodigoUnidadeOrcamentaria()));

    // Empenho
    this.jtxtEmpenho.setText(String.valueOf(this.empenho.getNumeroEmpenho()));
    ((JTextField) this.pnlDataPagamento.getComponent(0)).setText("");
    this.jtxtValorPagamento.setText("");
    this.jtxtNumeroOrdemBancaria.setText("");
    this.jtxtCodigoBancoContaRecebedora.setText("");
    this.jtxtCodigoAgenciaContaRecebedora.setText("");
    this.jtxtNumeroContaBancariaPagadora.setText("");
    ((JTextField) this.pnlDataExigibilidade.getComponent(0)).setText("");
    ((JTextField) this.pnlDataPublicacaoJustificativa.getComponent(0)).setText("");
    ((JTextField) this.pnlDataPrazoFinalPrestacaoContas.getComponent(0)).setText("");
    this.jtxtTipoRecursoAntecipado.setText("");
    // The selected recurso antecipado is dropped together with its text, so getPagamentos writes
    // null for it.
    this.tipoRecursoAntecipado = null;
    // Empties the desembolso model, building and loading it first if it was not built yet.
    this.getDesembolsoTableModel().clear();

    //Subempenho
    if (this.subempenho != null)
      this.jtxtSubempenho.setText(String.valueOf(this.subempenho.getNumeroSubempenho()));
    else
      this.jtxtSubempenho.setText("");
    
    /*Desabilita campos de acordo com Indicativo de Prestação de Contas do Empenho*/
    if ( this.empenho != null && !this.empenho.isIndicativoPrestacaoContas() ) {
      /*DataPrazoFinalPrestacaoContas*/
      this.pnlDataPrazoFinalPrestacaoContas.getComponent(1).setEnabled(false);
      // Components 1 and 2 of the prestação de contas date chooser are disabled, along with the
      // recurso antecipado search, when the empenho lacks the prestação de contas indicator;
      // clearFields only disables them and never enables them.
      this.pnlDataPrazoFinalPrestacaoContas.getComponent(2).setEnabled(false);
      /*JBTNJtxtTipoRecursoAntecipado*/
      this.jbtnPesqTipoRecursoAntecipado.setEnabled(false);
    }
    
    // Guarded because jtxtNotaLiquidacao exists only when the nota row was built.
    if ( this.mostrarNotaLiquidacao() ) {
      this.jtxtNotaLiquidacao.setText("");
    }

    // Chama função que habilita ou desabilita as chaves
    this.chave(true);
  }
  
  /**
   * Defini se os campos chave são habilitados ou não.
   * @param isHabilita
   */
  public void chave(boolean isHabilita){
    // Enables or disables the key fields, payment date and nota de liquidação when shown, and sets
    // the mode to match.
    this.pnlDataPagamento.setEnabled(isHabilita);
    if(this.mostrarNotaLiquidacao()){
      this.jtxtNotaLiquidacao.setEnabled(isHabilita);
    }
    // isAlteracao becomes the inverse of isHabilita, so after clearFields calls chave(true) the
    // screen is in insert mode even if it was editing before.
    this.isAlteracao = !isHabilita;
  }

  /**
   * Preenche os campos com o objeto selecionado na pesquisa.
   */
  public void recieveObjectFromTable(IListTableObject listTableObject, String command){
    // The recurso antecipado text is the code, a dash and the description; code 3 with description
    // X reads "3 - X".
    if (command.equals("LIST_TIPO_RECURSO_ANTECIPADO")){
      this.getJtxtTipoRecursoAntecipado().setText(String.valueOf(
              new StringBuffer(String.valueOf(
                      ((TipoRecursoAntecipado)listTableObject).getCodigo())
              ).append(" - ").append(
                      ((TipoRecursoAntecipado)listTableObject).getDescricao()).toString()
      ));
      this.tipoRecursoAntecipado = ((TipoRecursoAntecipado)listTableObject);
    }
    // Each branch casts listTableObject to the type of the list named by command, so the command
    // must match the object's type.
    if ( command.equals( "LIST_CONTA_CONTABIL_TIPO_CONTA_BANCARIA" ) ){
      this.getJtxtCodigoBancoContaRecebedora().setText( 
        String.valueOf( ((ContaContabil) listTableObject).getCodigobanco() )
      );
      this.getJtxtCodigoAgenciaContaRecebedora().setText(
        String.valueOf( ((ContaContabil)listTableObject).getCodigoagenciabancaria() )
      );
      this.getJtxtNumeroContaBancariaPagadora().setText(
        String.valueOf( ((ContaContabil) listTableObject).getCodigocontabancaria())
      );
	  // select(0, 0) leaves the caret at the start, so a long account number is shown from its
	  // beginning.
	  this.getJtxtNumeroContaBancariaPagadora().select(0, 0);
    }
  }
  
  /**
   * Limpa os campos preenchidos pela pesquisa.
   */
  public void deselectObjectFromTable(String command){
    
    // Clears exactly what recieveObjectFromTable filled for the same command.
    if ( command.equals("LIST_TIPO_RECURSO_ANTECIPADO") ) {
      
      this.getJtxtTipoRecursoAntecipado().setText("");
      this.tipoRecursoAntecipado = null;
    }

    if ( command.equals( "LIST_CONTA_CONTABIL_TIPO_CONTA_BANCARIA" ) ){
      
      this.getJtxtCodigoBancoContaRecebedora().setText("");
      this.getJtxtCodigoAgenciaContaRecebedora().setText("");
      this.getJtxtNumeroContaBancariaPagadora().setText("");
    }
  }
  
  /**
   * Obtém a Esfera do ente logado.
   */
  public void obtemEsferaEnte() {
    // Reads the esfera from the logged entity's tipo de esfera; mostrarNotaLiquidacao and the
    // desembolso choice read getTipoEsferaLogado instead.
    this.esferaEnte = super.getEnteLogado().getTipoEsfera().getTipoEsfera();
  }

  /**
   * Obtém o número e a data final da competência liberada.
   */
  public void obtemCompetencia() {
    // Number and final date both come from getCompetenciaLiberada; the number later goes into
    // every bean built by getPagamentos.
    this.numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
    this.dataCompetencia = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
  }

  /**
   * Obtem a data final da competência.
   * 
   * @return dataCompetencia
   */
  public String getDataCompetencia() {
    return this.dataCompetencia;
  }
  
  /**
   * Obtem os dados da tela.<br>
   * Quando isConsiste for verdadeiro, os dados são validados.
   */
  public PagamentoEmpenho getPagamentos(boolean isConsiste) throws SfingeValidateException {

    // Empenho, subempenho and payment date are bound only in insert mode; in edit mode they keep
    // the values loaded with the bean, matching the disabled key fields.
    if ( !this.isAlteracao ) {
      this.pagamentos.setEmpenho(this.empenho);
      this.pagamentos.setSubempenho(this.subempenho);
      // An empty date text stores null instead of calling getDate; the three optional dates below
      // use the same test.
      if( !( (JTextField) this.pnlDataPagamento.getComponent( 0 ) ).getText().trim().equals( "" ) )
        this.pagamentos.setDataPagamento(this.getPnlDataPagamento().getDate());
      else 
        this.pagamentos.setDataPagamento(null);
    }

    // An empty value becomes 0.00, the same value carregarDados shows as an empty field, so the
    // two round trip.
    if( !this.jtxtValorPagamento.getText().trim().equals( "" ) ){
      try {
        this.pagamentos.setValorPagamento(this.jtxtValorPagamento.getNumber().doubleValue());
      } catch ( ParseException e ) {
        // On ParseException the stack trace is printed and the bean keeps its previous value.
        e.printStackTrace();
      }
    }
    else
      this.pagamentos.setValorPagamento(0.00);
    
    // Parsed with Integer.parseInt, so the text must be a plain integer; a NumberFormatException
    // is not caught and reaches the caller. Empty text stores 0, which carregarDados shows as
    // empty.
    if( !this.jtxtNumeroOrdemBancaria.getText().trim().equals( "" ) )
      this.pagamentos.setNumeroOrdemBancaria(Integer.parseInt(this.jtxtNumeroOrdemBancaria.getText()));
    else
      this.pagamentos.setNumeroOrdemBancaria(0);

    // Bank and agency codes follow the value's pattern: empty means 0, and a parse failure keeps
    // the previous value.
    if( !this.jtxtCodigoBancoContaRecebedora.getText().trim().equals( "" ) ){
      try {
        this.pagamentos.setCodigoBanco(this.jtxtCodigoBancoContaRecebedora.getNumber().intValue());
      } catch ( ParseException e ) {
        e.printStackTrace();
      }
    }
    else
      this.pagamentos.setCodigoBanco(0);

    if( !this.jtxtCodigoAgenciaContaRecebedora.getText().trim().equals( "" ) ){
      try {
        this.pagamentos.setCodigoAgencia(this.jtxtCodigoAgenciaContaRecebedora.getNumber().intValue());
      } catch ( ParseException e ) {
        e.printStackTrace();
      }
    }
    else
      this.pagamentos.setCodigoAgencia(0);
    
    // Empty account text is stored as an empty string, not null.
    if( !this.jtxtNumeroContaBancariaPagadora.getText().trim().equals( "" ) )
      this.pagamentos.setNumeroContaBancariaPagadora(this.jtxtNumeroContaBancariaPagadora.getText());
    else
      this.pagamentos.setNumeroContaBancariaPagadora("");
    
    if( !( (JTextField) this.pnlDataExigibilidade.getComponent( 0 ) ).getText().trim().equals( "" ) )
      this.pagamentos.setDataExigibilidade(this.getPnlDataExigibilidade().getDate());
    else
      this.pagamentos.setDataExigibilidade(null);
    
    if( !( (JTextField) this.pnlDataPublicacaoJustificativa.getComponent( 0 ) ).getText().trim().equals( "" ) )
      this.pagamentos.setDataPublicacaoJustificativa(this.getPnlDataPublicacaoJustificativa().getDate());
    else
      this.pagamentos.setDataPublicacaoJustificativa(null);
    
    if( !( (JTextField) this.pnlDataPrazoFinalPrestacaoContas.getComponent( 0 ) ).getText().trim().equals( "" ) )
      this.pagamentos.setDataPrazoFinalPrestacaoContas(this.getPnlDataPrazoFinalPrestacaoContas().getDate());
    else
      this.pagamentos.setDataPrazoFinalPrestacaoContas(null);
    
    // Written on every call, so a cleared selection overwrites any earlier value with null.
    this.pagamentos.setTipoRecursoAntecipado(this.tipoRecursoAntecipado);
    
    // Esfera and competence come from postInitialize; before it runs both are 0.
    this.pagamentos.setEsferaEnte(this.esferaEnte);
    this.pagamentos.setCompetencia((int)this.numCompetencia);

    // The nota is written only when shown and non-blank; otherwise the bean keeps whatever nota it
    // had.
    if ( this.mostrarNotaLiquidacao() && !(this.getJtxtNotaLiquidacao().getText().trim().equals("")) ) {
      this.pagamentos.setNotaLiquidacao(this.getJtxtNotaLiquidacao().getText().trim());
    }

    // Validation runs after the bean has been filled, so a SfingeValidateException leaves the bean
    // holding the screen values.
    if ( isConsiste ) {
      this.pagamentos.validate( this.isAlteracao, this.qtdeSubempenho, this.esferaEnte );
    }

    // Returns the same instance held in pagamentos, not a copy.
    return this.pagamentos;
  }
  
  /**
   * Este método carrega todos os dados do pagamento para a tela.
   */
  public void carregarDados(){
    // Vinculo da Unidade
    if (this.pagamentos.getEmpenho() != null)
      this.jtxtOrgUnidOrc.setText(String.valueOf(this.pagamentos.getEmpenho().getCodigoUnidadeOrcamentaria()));
    else
      this.jtxtOrgUnidOrc.setText("");

    // Subempenho
    if (this.pagamentos.getSubempenho() != null)
      this.jtxtSubempenho.setText(String.valueOf(this.pagamentos.getSubempenho().getNumeroSubempenho()));
    else
      this.jtxtSubempenho.setText("");

    // Edit mode requires the bean to carry an empenho: this line and the indicator check below
    // dereference it without a test.
    this.jtxtEmpenho.setText(String.valueOf(this.pagamentos.getEmpenho().getNumeroEmpenho()));
    this.pnlDataPagamento.setDate(this.pagamentos.getDataPagamento());

    // Valor do Pagamento
    if (this.pagamentos.getValorPagamento()==0.00)
      this.jtxtValorPagamento.setText("");
    else
      this.jtxtValorPagamento.setText(Util.formataCurrency(this.pagamentos.getValorPagamento()));

    // Número Ordem Bancária
    if (this.pagamentos.getNumeroOrdemBancaria()==0)
      this.jtxtNumeroOrdemBancaria.setText(""); 
    else
      this.jtxtNumeroOrdemBancaria.setText(Integer.toString(this.pagamentos.getNumeroOrdemBancaria()));

    // Código do Banco
    if (this.pagamentos.getCodigoBanco()==0)
      this.jtxtCodigoBancoContaRecebedora.setText(""); 
    else
      this.jtxtCodigoBancoContaRecebedora.setText(String.valueOf(this.pagamentos.getCodigoBanco()));

    // Código da Agência
    if (this.pagamentos.getCodigoAgencia()==0)
      this.jtxtCodigoAgenciaContaRecebedora.setText(""); 
    else
      this.jtxtCodigoAgenciaContaRecebedora.setText(String.valueOf(this.pagamentos.getCodigoAgencia()));

    // Número Conta Bancária
    if (this.pagamentos.getNumeroContaBancariaPagadora() != null && !this.pagamentos.getNumeroContaBancariaPagadora().trim().equals(""))
      this.jtxtNumeroContaBancariaPagadora.setText(this.pagamentos.getNumeroContaBancariaPagadora());
    else
      this.jtxtNumeroContaBancariaPagadora.setText("");

    // Data da Exigibilidade
    this.pnlDataExigibilidade.setDate(this.pagamentos.getDataExigibilidade());

    // Data da Publicação de Justificativa
    this.pnlDataPublicacaoJustificativa.setDate(this.pagamentos.getDataPublicacaoJustificativa());

    // Data do Prazo Final para Prestação de Contas
    this.pnlDataPrazoFinalPrestacaoContas.setDate(this.pagamentos.getDataPrazoFinalPrestacaoContas());

    // Tipo de Recurso Antecipado
    this.tipoRecursoAntecipado = this.pagamentos.getTipoRecursoAntecipado();
    // Edit mode shows getTipoRecursoAntecipado() of the stored object, while a new search choice
    // shows code and description.
    if (this.tipoRecursoAntecipado != null)
      this.getJtxtTipoRecursoAntecipado().setText(String.valueOf(this.tipoRecursoAntecipado.getTipoRecursoAntecipado()));
    else
      this.getJtxtTipoRecursoAntecipado().setText("");

    /*Desabilita campos de acordo com Indicativo de Prestação de Contas do Empenho*/
    if ( !this.pagamentos.getEmpenho().isIndicativoPrestacaoContas() ) {
      /*DataPrazoFinalPrestacaoContas*/
      this.pnlDataPrazoFinalPrestacaoContas.getComponent(1).setEnabled(false);
      // Same lock as in clearFields, but decided by the bean's empenho rather than the one given
      // to the constructor.
      this.pnlDataPrazoFinalPrestacaoContas.getComponent(2).setEnabled(false);
      /*JBTNJtxtTipoRecursoAntecipado*/
      this.jbtnPesqTipoRecursoAntecipado.setEnabled(false);
    }
    
    // Nota de Liquidação
    if ( this.mostrarNotaLiquidacao() ) {
      // Copies the stored nota into the field unchanged when the field is shown.
      this.jtxtNotaLiquidacao.setText(this.pagamentos.getNotaLiquidacao());
    }

  }
  
  /**
   * Método para posicionar o foco após a tentativa de inserir os
   * dados no banco conforme o identificador de erro informado.
   * @param codigoErro 
   */
  public void posicionaFocus(long codigoErro) {
    // Code 0 focuses the first editable field for the mode: the valor in edit mode, where the date
    // is locked, or the date chooser in insert mode.
    if (codigoErro == 0) {
      if (this.isAlteracao)
        this.getJtxtValorPagamento().requestFocus();
      else
        this.pnlDataPagamento.requestFocusBotao();
    } else {
      // Each known error code sends focus to its field: 5805, 5821 and 5817 to the payment date,
      // 51463 to the nota, 5806 to the valor, 5807 to ordem bancária, 5808 and 5810 to bank and
      // agency, 5811 to the account number, 5809 to the recurso antecipado search, 5813 to ordem
      // bancária or bank code by which panel is visible, 5816 and 5814 to the prestação de contas
      // date, 5818 and 5819 to the justificativa date, anything else to the payment date button.
      if (
              codigoErro == 5805  ||
              codigoErro == 5821  ||
              codigoErro == 5817  )
        this.pnlDataPagamento.requestFocusBotao();
      else if (codigoErro == 51463)
      	this.getJtxtNotaLiquidacao().requestFocus();
      else if (codigoErro == 5806)
        this.getJtxtValorPagamento().requestFocus();
      else if (codigoErro == 5807)
        this.getJtxtNumeroOrdemBancaria().requestFocus();
      else if (codigoErro == 5808)
        this.getJtxtCodigoBancoContaRecebedora().requestFocus();
      else if (codigoErro == 5810)
        this.getJtxtCodigoAgenciaContaRecebedora().requestFocus();
      else if (codigoErro == 5811)
        this.getJtxtNumeroContaBancariaPagadora().requestFocus();
      else if (codigoErro == 5809)
        this.getJbtnPesqTipoRecursoAntecipado().getComponent(0).requestFocus();
      else if (codigoErro == 5813)
      	if (this.pnlNumeroOrdemBancaria.isVisible())
      		this.getJtxtNumeroOrdemBancaria().requestFocus();
      	else
      		this.getJtxtCodigoBancoContaRecebedora().requestFocus();
      else if (codigoErro == 5816 ||
               codigoErro == 5814)
        ((JButton) this.pnlDataPrazoFinalPrestacaoContas.getComponent(1)).requestFocus();
      else if (codigoErro == 5818 ||
                codigoErro == 5819)
        ((JButton) this.pnlDataPublicacaoJustificativa.getComponent(1)).requestFocus();
      else
        ((JButton) this.pnlDataPagamento.getComponent(1)).requestFocus();
    }   
  }

  /* (sem Javadoc)
   * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#removeAll()
   */
  public void removeAll() {
    // The superclass removeAll runs first; then listeners are stripped and children removed from
    // each component built during construction.
    super.removeAll();
    
    SwingUtils.removeAllListeners(this);
    SwingUtils.removeAllListeners(this.getPnlPagamentos());
    SwingUtils.removeAllListeners(this.getPnlCadastro());
    SwingUtils.removeAllListeners(this.getJtxtEmpenho());
    SwingUtils.removeAllListeners(this.getJtxtSubempenho());
    SwingUtils.removeAllListeners(this.getPnlDataPagamento());
    SwingUtils.removeAllListeners(this.getJtxtValorPagamento());
    SwingUtils.removeAllListeners(this.getJtxtNumeroOrdemBancaria());
    SwingUtils.removeAllListeners(this.getJtxtCodigoBancoContaRecebedora());
    SwingUtils.removeAllListeners(this.getJtxtCodigoAgenciaContaRecebedora());
    SwingUtils.removeAllListeners(this.getJtxtNumeroContaBancariaPagadora());
    SwingUtils.removeAllListeners(this.getPnlDataExigibilidade());
    SwingUtils.removeAllListeners(this.getPnlDataPublicacaoJustificativa());
    SwingUtils.removeAllListeners(this.getPnlDataPrazoFinalPrestacaoContas());
    
    this.getPnlPagamentos().removeAll();
    this.getPnlCadastro().removeAll();
    this.getJtxtEmpenho().removeAll();
    this.getJtxtSubempenho().removeAll();
    this.getPnlDataPagamento().removeAll();
    this.getJtxtValorPagamento().removeAll();
    this.getJtxtNumeroOrdemBancaria().removeAll();
    this.getJtxtCodigoBancoContaRecebedora().removeAll();
    this.getJtxtCodigoAgenciaContaRecebedora().removeAll();
    this.getJtxtNumeroContaBancariaPagadora().removeAll();
    this.getPnlDataExigibilidade().removeAll();
    this.getPnlDataPublicacaoJustificativa().removeAll();
    this.getPnlDataPrazoFinalPrestacaoContas().removeAll();
    
    // The nota field is handled only when shown, since its getter would otherwise create a new
    // field just to clear it.
    if ( this.mostrarNotaLiquidacao() ) {
      SwingUtils.removeAllListeners(this.getJtxtNotaLiquidacao());
      this.getJtxtNotaLiquidacao().removeAll();
    }
  }
  
  /**
   * Retorna o listRequiredActionListener especial que marca as contas contábeis
   * como da tela de pagamentos e atualiza os combos da tabela.
   * @see PnlList
   * @param action
   * @param columnSize
   * @return listRequiredActionListener
   */
  protected ListRequiredActionListener getListRequiredActionListener(String action, int[] columnSize) {
    // Assigns the inherited listRequiredActionListener field, replacing whatever listener it held,
    // and returns that same object.
    listRequiredActionListener = new ListRequiredActionListener(this){
      
      protected void loadData(Collection listTableObject, String actionCommand){
      // Adicionando valores aos combos da Tabela
        if (listTableObject != null) {
          // Every element is cast to ContaContabil and flagged for the payments screen, so this
          // listener only fits lists of accounts.
          Iterator iter = listTableObject.iterator();
          while (iter.hasNext()){
            ContaContabil ctaContabil = (ContaContabil) iter.next();
            ctaContabil.setIsTelaPagamentos(true);
          }
        }
        String[] columns = null;
        int[] columnSize = null;
        // Column names come from the first element; an empty or null collection yields no columns
        // for the filter combo.
        if(listTableObject != null && !listTableObject.isEmpty()){
          columns = ((IListTableObject) listTableObject.toArray()[0]).getColumnNamesForTable();
        } else {
          columns = new String [0];
        }
  
        ((PnlList.FilterCombo) getPnlInner().
            getFrmGeneric().
            getPnlList().
            getCmbColumns().
            getModel()).
            insertItems(columns);
      
        // Mostrando tabela com dados
        if (!getMapColumnSize().containsKey(actionCommand)) {
          // Without registered widths the list is shown with default sizes; for the action
          // registered below, the sized branch applies when the event's command equals that action
          // name.
          getPnlInner().getFrmGeneric().getPnlList().
              setTableContents(listTableObject, getPnlInner(), actionCommand);
        }
        else {
          columnSize = (int[])getMapColumnSize().get(actionCommand);
          getPnlInner().getFrmGeneric().getPnlList().
              setTableContents(listTableObject, getPnlInner(), actionCommand,columnSize);
        }
      }
      
      
      // Fetches the rows, slides the split pane to 180 when getData returned a list or to 0 when
      // it returned null, then loads the rows into the list panel.
      public void actionPerformed(ActionEvent e){
        Collection list = getData(e);
        int finish = 0;
        if (list != null)
          finish = 180;
        MainSplitPaneEffect mHide = new MainSplitPaneEffect(new MoveObject(getPnlInner().getFrmGeneric().getJSplitPane(),
                                                                           2, finish));
        executeThread(mHide);
        loadData(list, e.getActionCommand());
      }
    };
    // Registers the column widths under the action name, which loadData looks up by the event's
    // command.
    listRequiredActionListener.addColumnSize(action, columnSize);
    return listRequiredActionListener;
  }
  
  /**
   * Habilita o campo e o botão de Desembolso.
   */
  public void habilitaCampos() {
  	// Resets and enables the id field and open button; with the field empty the button starts a
  	// new desembolso for the payment.
  	this.getJtxtIdDesembolso().setText("");
  	this.getJtxtIdDesembolso().setEnabled(true);
  	this.getJbtnAbrirDesembolso().setEnabled(true);
  }
  
  /**
   * Desabilita o campo e o botão de Desembolso.
   */
  public void desabilitaCampos() {
  	// Clears and disables the id field and open button; the table itself is left as it was.
  	this.getJtxtIdDesembolso().setText("");
  	this.getJtxtIdDesembolso().setEnabled(false);
  	this.getJbtnAbrirDesembolso().setEnabled(false);
  }
  
  /**
   * Retorna se o campo nota de liquidação deve ser mostrado
   * na tela.
   * @return
   */
  protected boolean mostrarNotaLiquidacao() {
    // True only when isMaiorIgual2011 holds and the logged tipo de esfera is 1; getPnlCadastro and
    // every later guard call it, so they need the same answer for the nota field to exist when
    // touched.
    if (this.isMaiorIgual2011() && this.getTipoEsferaLogado().getTipoEsfera() == 1)
      return true;
    else
      return false;
  }
}
