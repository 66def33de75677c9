/*
 * Represents a current-account cell made of four components: usage identifier, resource
 * destination group, source specification and destination detail. They are held in a
 * commons-beanutils DynaBean under the IConstantes keys, and the props array declares the same
 * four typed properties in the same order. Components are filled either from four raw values, each
 * wrapped in its component class, or from a map of already built components. Once filled,
 * verificaComponentes checks them in a fixed order, toString and getContaCorrenteFormatada join
 * them into one string, and equals compares them.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.DetalhamentoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.GrupoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Iduso;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;

/**
 * Classe base das celulas de construção da conta corrente.
 */

public class CelulaBase extends ContaCorrente implements Serializable
{
        /**
         * Referência à classe Iduso
         */
        static Class classeIduso;
        /**
         * Referência à classe GrupoDestinacaoRecurso
         */
        static Class classeGrupoDestinacaoRecurso;
        /**
         * Referência à classe EspecificacaoFonteRecurso
         */
        static Class classeEspecificacaoFonteRecurso;
        /**
         * Referência à classe DetalhamentoDestinacaoRecurso
         */
        static Class classeDetalhamentoDestinacaoRecurso;

        /**
         * cadeia de propriedades DynaProperty que definem o beans da subconta corrente
         */
        public static final DynaProperty[] props = new DynaProperty[]
        {
          new DynaProperty(IConstantes.IDUSO,(classeIduso==null)?(classeIduso=classe("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Iduso")):classeIduso),
          new DynaProperty(IConstantes.GRUPO_DESTINACAO,(classeGrupoDestinacaoRecurso==null)?(classeGrupoDestinacaoRecurso=classe("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.GrupoDestinacaoRecurso")):classeGrupoDestinacaoRecurso),
          new DynaProperty(IConstantes.ESPECIFICACAO_FONTE_RECURSO,(classeEspecificacaoFonteRecurso==null)?(classeEspecificacaoFonteRecurso=classe("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.EspecificacaoFonteRecurso")):classeEspecificacaoFonteRecurso),
          new DynaProperty(IConstantes.DETALHAMENTO_DESTINACAO,(classeDetalhamentoDestinacaoRecurso==null)?(classeDetalhamentoDestinacaoRecurso=classe("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.DetalhamentoDestinacaoRecurso")):classeDetalhamentoDestinacaoRecurso)
        };
        /**
         * número máximo de caracteres da subconta corrente, significando o somatório da subconta corrente
         */
        public static final int size = 10;

        /**
         * Construtor padrao das classes filhas deste pacote
         */
        public CelulaBase(DynaProperty[] props,BasicDynaClass dynaClass,ExtratorContaCorrente extractor,int size)
        {
                // Passes everything to the base constructor, which stores the arguments and builds
                // bean from dynaClass; a failure to instantiate becomes an
                // IllegalArgumentException.
                super(props,dynaClass,extractor,size);
        }

        /**
         * Construtor a partir do hashmap de componentes da subconta corrente
         */
        public CelulaBase(HashMap componentes)
        {
                // The no-argument base constructor sets no instance fields; it only fills the
                // shared static maps CONTA_CORRENTE and CONTA_MOVIMENTO_CONTABIL the first time
                // any instance is built.
                super();
                // Calls the public map version of setComponentes, so a subclass override of it
                // runs here as well.
                setComponentes(componentes);
        }

        public CelulaBase(String formato)
        {
                // The base constructor taking a string ignores it and sets no fields, so props,
                // dynaClass, bean and extrator stay null until init is called.
                super(formato);
        }

        /**
         * Each raw value is wrapped in its component class before being stored; any of those
         * constructors may raise SfingeBusinessException, and values stored before the failure
         * remain in the bean.
         */
        public void setComponentes(Object iduso,Object grupoDestinacao,Object especificacao,Object detalhamento) throws SfingeBusinessException
        {
                this.bean.set(IConstantes.IDUSO, new Iduso(iduso));
                this.bean.set(IConstantes.GRUPO_DESTINACAO,new GrupoDestinacaoRecurso(grupoDestinacao));
                this.bean.set(IConstantes.ESPECIFICACAO_FONTE_RECURSO,new EspecificacaoFonteRecurso(especificacao));
                this.bean.set(IConstantes.DETALHAMENTO_DESTINACAO,new DetalhamentoDestinacaoRecurso(detalhamento));
        }

        public void setComponentes(HashMap componentes)
        {
                // The base call rejects a null or empty map with IllegalArgumentException before
                // any property is touched.
                super.setComponentes(componentes);
                // Values are copied as they are, by key; a key absent from the map stores null for
                // that property, which verificaComponentes later reports.
                this.bean.set(IConstantes.IDUSO,componentes.get(IConstantes.IDUSO));
                this.bean.set(IConstantes.GRUPO_DESTINACAO,componentes.get(IConstantes.GRUPO_DESTINACAO));
                this.bean.set(IConstantes.ESPECIFICACAO_FONTE_RECURSO,componentes.get(IConstantes.ESPECIFICACAO_FONTE_RECURSO));
                this.bean.set(IConstantes.DETALHAMENTO_DESTINACAO,componentes.get(IConstantes.DETALHAMENTO_DESTINACAO));
        }

        public String toString()
        {
                // Joins the four components with no separator; String.valueOf on the first forces
                // string concatenation, and a missing component appears as the text null.
                return String.valueOf(this.bean.get(IConstantes.IDUSO))+
                       this.bean.get(IConstantes.GRUPO_DESTINACAO)+
                       this.bean.get(IConstantes.ESPECIFICACAO_FONTE_RECURSO)+
                       this.bean.get(IConstantes.DETALHAMENTO_DESTINACAO);
        }

        /**
         * Compares only the usage identifier, destination group and source specification, so two
         * cells that differ only in the destination detail are equal.
         */
        public boolean equals(Object obj)
        {
                if (obj == null || !(obj instanceof CelulaBase))
                {
                        return false;
                }
                else
                {
                        CelulaBase cb = (CelulaBase)obj;
                        // Each component's own equals decides the match, called on this cell's
                        // values.
                        if (       this.getBean().get(IConstantes.IDUSO).equals(
                                           cb.getBean().get(IConstantes.IDUSO)
                                   ) &&
                                   this.getBean().get(IConstantes.GRUPO_DESTINACAO).equals(
                                           cb.getBean().get(IConstantes.GRUPO_DESTINACAO)
                                   ) &&
                                   this.getBean().get(IConstantes.ESPECIFICACAO_FONTE_RECURSO).equals(
                                           cb.getBean().get(IConstantes.ESPECIFICACAO_FONTE_RECURSO)
                                   ))
                        {
                                return true;
                        }
                        else
                        {
                                return false;
                        }
                }
        }

        /**
         * Checks the components in a fixed order and stops at the first problem: a null component
         * raises error 51316 with a label ending in NULO, for example "identificador de uso
         * [nulo]"; otherwise the component's own verificaComponente runs and may throw.
         */
        public void verificaComponentes(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException
        {
                IComponente componente;

                if ((componente = (IComponente) this.bean.get(IConstantes.IDUSO)) == null)
                {
                        throw new SfingeBusinessException(51316L,new String[]{"identificador de uso"+NULO});
                }
                else
                {
                        componente.verificaComponente(sessionID, competencia, ug);
                }
                if ((componente = (IComponente) this.bean.get(IConstantes.GRUPO_DESTINACAO)) == null)
                {
                        throw new SfingeBusinessException(51316L,new String[]{"tipo de grupo destinação recursos"+NULO});
                }
                else
                {
                        componente.verificaComponente(sessionID, competencia, ug);
                }
                if ((componente = (IComponente) this.bean.get(IConstantes.ESPECIFICACAO_FONTE_RECURSO)) == null)
                {
                        throw new SfingeBusinessException(51316L,new String[]{"especificação destinação de recurso"+NULO});
                }
                else
                {
                        componente.verificaComponente(sessionID,competencia,ug);
                }
                if ((componente = (IComponente) this.bean.get(IConstantes.DETALHAMENTO_DESTINACAO)) == null)
                {
                        throw new SfingeBusinessException(51316L,new String[]{"detalhamento destinação de recurso"+NULO});
                }
                else
                {
                        componente.verificaComponente(sessionID, competencia, ug);
                }
        }

        public String getContaCorrenteFormatada()
        {
                // Delegates to toString, so the formatted account is the plain concatenation of
                // the four components.
                return this.toString();
        }
}
